package us.ixdador.ancienttrees;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** Levels for tests that grow trees. */
public final class TestWorlds {

    /** The height of the ground; trees and saplings stand one above it. */
    public static final int GROUND = 63;

    private TestWorlds() {
    }

    /** A level of 5 by 5 chunks around the origin, with one layer of ground. */
    public static class_3218 flat(class_2248 ground) {
        class_3218 level = new class_3218(-2, 2, 0, 128);
        // Blocks -32 to 47 on each axis are the 80 blocks of chunks -2 to 2. Anything grown must
        // stay inside them.
        for (int x = -32; x < 48; x++) {
            for (int z = -32; z < 48; z++) {
                level.method_8652(new class_2338(x, GROUND, z), ground.method_9564(), 3);
            }
        }
        return level;
    }
}
