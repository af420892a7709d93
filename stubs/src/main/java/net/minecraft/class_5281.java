// Stand-in for Minecraft's WorldGenLevel (intermediary class_5281): what tree generation reads and
// writes, gathered from its super-interfaces into one.
package net.minecraft;

public interface class_5281 extends class_1922 {

    /** getMinBuildHeight */
    int method_31607();

    /** getMaxBuildHeight */
    int method_31600();

    /** hasChunk */
    boolean method_8393(int chunkX, int chunkZ);

    /** setBlock(pos, state, flags) */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
