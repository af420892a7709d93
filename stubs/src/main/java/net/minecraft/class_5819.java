// Stand-in for Minecraft's RandomSource (intermediary class_5819), over java.util.Random.
package net.minecraft;

import java.util.Random;

public interface class_5819 {

    /** nextInt(bound) */
    int method_43048(int bound);

    /** nextBoolean() */
    boolean method_43056();

    /** nextFloat() */
    float method_43057();

    /** A random source with the given seed. */
    static class_5819 create(long seed) {
        Random random = new Random(seed);
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public boolean method_43056() {
                return random.nextBoolean();
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }
        };
    }
}
