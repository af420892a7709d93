// Stand-in for Minecraft's AbstractTreeGrower (intermediary class_2647): grows a sapling into the
// configured feature it names, or leaves the sapling where it was.
package net.minecraft;

import java.util.Optional;

public abstract class class_2647 {

    /** getConfiguredFeature: the key of the tree to grow. */
    protected abstract class_5321<class_2975<?, ?>> getConfiguredFeature(class_5819 random);

    /** growTree: clears the sapling, places the tree, and puts the sapling back when that fails. */
    public boolean method_11431(class_3218 level, class_2338 pos, class_2680 state, class_5819 random) {
        Optional<class_2975<?, ?>> tree = level.configuredFeature(getConfiguredFeature(random));
        if (tree.isEmpty()) {
            return false;
        }
        // This stub always places air; Minecraft puts back the fluid held there.
        level.method_8652(pos, class_2246.AIR.method_9564(), 4);
        if (tree.get().place(level, random, pos)) {
            return true;
        }
        level.method_8652(pos, state, 4);
        return false;
    }
}
