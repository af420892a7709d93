// Stand-in for Minecraft's AbstractTreeGrower (intermediary class_2647): what grows a sapling's tree.
package net.minecraft;

public abstract class class_2647 {

    /** getConfiguredFeature: the key of the tree to grow. */
    protected abstract class_5321<class_2975<?, ?>> getConfiguredFeature(class_5819 random);
}
