// Stand-in for Minecraft's BlockAndTintGetter (intermediary class_1920): what a block colour reads,
// here only the biome foliage colour at a position.
package net.minecraft;

@FunctionalInterface
public interface class_1920 {

    /** The biome's foliage colour at a position, 0xRRGGBB (Minecraft: BiomeColors.getAverageFoliageColor). */
    int getFoliageColor(class_2338 pos);
}
