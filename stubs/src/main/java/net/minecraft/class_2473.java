// Stand-in for Minecraft's SaplingBlock (intermediary class_2473): a plant with a tree grower, grown in
// two stages.
package net.minecraft;

public class class_2473 extends class_2261 {

    /** STAGE */
    public static final class_2758 field_11476 = class_2758.create("stage", 0, 1);

    private final class_2647 grower;

    protected class_2473(class_2647 grower, class_4970.class_2251 properties) {
        super(properties);
        this.grower = grower;
        method_9590(method_9564().method_11657(field_11476, 0));
    }

    /** advanceTree: the first call sets the stage, the next asks the grower for the tree. */
    public void method_10507(class_3218 level, class_2338 pos, class_2680 state, class_5819 random) {
        if (state.getValue(field_11476) == 0) {
            level.method_8652(pos, state.method_11657(field_11476, 1), 4);
        } else {
            grower.method_11431(level, pos, state, random);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11476);
    }
}
