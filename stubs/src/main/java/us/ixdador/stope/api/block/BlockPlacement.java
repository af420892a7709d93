// Small working replacement (stubs/) for the Stope library's BlockPlacement: placement checks against
// a level.
package us.ixdador.stope.api.block;

import net.minecraft.class_1922;
import net.minecraft.class_2338;

public final class BlockPlacement {

    private BlockPlacement() {
    }

    /** Whether the top face of the block at {@code pos} can hold something standing on it. */
    public static boolean sturdyTop(class_1922 level, class_2338 pos) {
        return level.method_8320(pos).isSolid();
    }
}
