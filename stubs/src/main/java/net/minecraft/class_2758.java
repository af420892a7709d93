// Stand-in for Minecraft's IntegerProperty (intermediary class_2758): the values min..max.
package net.minecraft;

import java.util.stream.IntStream;

public final class class_2758 extends class_2769<Integer> {

    private class_2758(String name, int min, int max) {
        // Minecraft rejects a negative min, or a max not above min; this stub does not check.
        super(name, Integer.class, IntStream.rangeClosed(min, max).boxed().toList());
    }

    public static class_2758 create(String name, int min, int max) {
        return new class_2758(name, min, max);
    }
}
