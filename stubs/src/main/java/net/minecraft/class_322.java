// Stand-in for Minecraft's BlockColor (intermediary class_322): a block's tint in the world.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_322 {

    int getColor(class_2680 state, @Nullable class_1920 level, @Nullable class_2338 pos, int tintIndex);
}
