// Stand-in for Minecraft's BushBlock (intermediary class_2261): a plant that stands on dirt-tag ground.
package net.minecraft;

public class class_2261 extends class_2248 {

    public class_2261(class_4970.class_2251 properties) {
        super(properties);
    }

    /** canSurvive: whether the plant may stand at {@code pos}, by the ground below it. */
    public boolean canSurvive(class_2680 state, class_1922 level, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return method_9695(level.method_8320(below), level, below);
    }

    /** mayPlaceOn */
    protected boolean method_9695(class_2680 ground, class_1922 level, class_2338 pos) {
        // Minecraft's plants also stand on farmland; this stub checks only the dirt tag.
        return ground.method_26164(class_3481.DIRT);
    }
}
