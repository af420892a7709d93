// Stand-in for Minecraft's LeavesBlock (intermediary class_2397): DISTANCE 1..7 and PERSISTENT. Every
// leaves block is in the leaves and replaceable-by-trees tags, as vanilla data puts them.
package net.minecraft;

public class class_2397 extends class_2248 {

    /** DISTANCE */
    public static final class_2758 field_11199 = class_2758.create("distance", 1, 7);
    /** PERSISTENT */
    public static final class_2746 field_11200 = class_2746.method_11825("persistent");

    public class_2397(class_4970.class_2251 properties) {
        super(properties.tag(class_3481.field_15503).tag(class_3481.field_44470));
        method_9590(method_9564().method_11657(field_11199, 7).method_11657(field_11200, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // These leaves have no WATERLOGGED state, which Minecraft's leaves have.
        builder.method_11667(field_11199, field_11200);
    }
}
