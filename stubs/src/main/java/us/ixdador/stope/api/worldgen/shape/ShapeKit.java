// Small working replacement (stubs/) for the Stope library's ShapeKit: what the tree shapes draw with.
package us.ixdador.stope.api.worldgen.shape;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_5819;

public final class ShapeKit {

    private static final String LATER = "ShapeKit is filled by issue 3 (trees)";

    private ShapeKit() {
    }

    public record Dir(int dx, int dz) {

        public Dir left() {
            throw new UnsupportedOperationException(LATER);
        }

        public Dir right() {
            throw new UnsupportedOperationException(LATER);
        }
    }

    public static final Dir NONE = new Dir(0, 0);
    public static final List<Dir> DIRECTIONS = List.of();

    @FunctionalInterface
    public interface StepAction {
        void step(int x, int y, int z);
    }

    public static class_2350.class_2351 axisOf(Dir d) {
        throw new UnsupportedOperationException(LATER);
    }

    public static class_2350.class_2351 axisOf(int dx, int dz) {
        throw new UnsupportedOperationException(LATER);
    }

    public static boolean fits(int x, int z, int margin) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void line(Blueprint b, class_2338 from, class_2338 to) {
        throw new UnsupportedOperationException(LATER);
    }

    public static long walk(Blueprint b, class_5819 r, int x, int y, int z, Dir d, int length, StepAction onStep) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void plus(Blueprint b, int x, int y, int z) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void square(Blueprint b, int x, int y, int z, int radius) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void roundedSquare(Blueprint b, int x, int y, int z, int radius) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void diamond(Blueprint b, int x, int y, int z, int radius) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void roundLayer(Blueprint b, int x, int y, int z, int radius) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void ellipsoid(Blueprint b, int x, int y, int z, int horizontal, int vertical) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void leafBall(Blueprint b, int x, int y, int z) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void endBall(Blueprint b, long key) {
        throw new UnsupportedOperationException(LATER);
    }

    public static void fray(Blueprint b, class_5819 r, float chance) {
        throw new UnsupportedOperationException(LATER);
    }
}
