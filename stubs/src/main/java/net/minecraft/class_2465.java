// Stand-in for Minecraft's RotatedPillarBlock (intermediary class_2465): a block with an AXIS.
package net.minecraft;

public class class_2465 extends class_2248 {

    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_11459 = class_2754.create("axis", class_2350.class_2351.class);

    public class_2465(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(field_11459, class_2350.class_2351.Y));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11459);
    }
}
