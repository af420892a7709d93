// Small working replacement (stubs/) for the Stope library's WorldGenBlocks: block writes made the way
// Minecraft's tree features make them.
package us.ixdador.stope.api.worldgen;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5281;

public final class WorldGenBlocks {

    /** Update neighbours and clients (3), keeping the known shapes of neighbours (16). */
    private static final int TREE_FLAGS = 19;

    private WorldGenBlocks() {
    }

    public static void placeTreeBlock(class_5281 level, class_2338 pos, class_2680 state) {
        level.method_8652(pos, state, TREE_FLAGS);
    }
}
