// Small working replacement (stubs/) for the Stope library's ShapeKit: the strokes tree shapes draw
// into a Blueprint. Lines and walks lay logs; the flat figures, balls and ellipsoids lay leaves.
package us.ixdador.stope.api.worldgen.shape;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_5819;

public final class ShapeKit {

    /** How far from the trunk, on x and z, a shape may reach: the feature checks chunks that far. */
    private static final int LIMIT = 12;
    private static final int BALL_RADIUS = 2;

    private ShapeKit() {
    }

    /** A horizontal step. */
    public record Dir(int dx, int dz) {

        /** A quarter turn to the left, seen from above. */
        public Dir left() {
            return new Dir(dz, -dx);
        }

        /** A quarter turn to the right, seen from above. */
        public Dir right() {
            return new Dir(-dz, dx);
        }
    }

    /** No step at all. */
    public static final Dir NONE = new Dir(0, 0);

    /** North, east, south and west, then north-east, south-east, south-west and north-west. */
    public static final List<Dir> DIRECTIONS = List.of(
            new Dir(0, -1), new Dir(1, 0), new Dir(0, 1), new Dir(-1, 0),
            new Dir(1, -1), new Dir(1, 1), new Dir(-1, 1), new Dir(-1, -1));

    /** Called at each log a walk lays. */
    @FunctionalInterface
    public interface StepAction {
        void step(int x, int y, int z);
    }

    public static class_2350.class_2351 axisOf(Dir d) {
        return axisOf(d.dx(), d.dz());
    }

    /** The axis of a horizontal move: upright for none, x when x moves at least as far as z. */
    public static class_2350.class_2351 axisOf(int dx, int dz) {
        if (dx == 0 && dz == 0) {
            return class_2350.class_2351.Y;
        }
        return Math.abs(dx) >= Math.abs(dz) ? class_2350.class_2351.field_11048 : class_2350.class_2351.field_11051;
    }

    /** Whether a column with {@code margin} blocks around it stays within the horizontal limit. */
    public static boolean fits(int x, int z, int margin) {
        return Math.abs(x) + margin <= LIMIT && Math.abs(z) + margin <= LIMIT;
    }

    /** Logs from one cell to another, both included, along the axis the line moves most on. */
    public static void line(Blueprint b, class_2338 from, class_2338 to) {
        int dx = to.method_10263() - from.method_10263();
        int dy = to.method_10264() - from.method_10264();
        int dz = to.method_10260() - from.method_10260();
        int steps = Math.max(Math.abs(dy), Math.max(Math.abs(dx), Math.abs(dz)));
        class_2350.class_2351 axis = Math.abs(dy) >= Math.max(Math.abs(dx), Math.abs(dz))
                ? class_2350.class_2351.Y : axisOf(dx, dz);
        for (int i = 0; i <= steps; i++) {
            float t = steps == 0 ? 0 : (float) i / steps;
            b.log(from.method_10263() + Math.round(dx * t), from.method_10264() + Math.round(dy * t),
                    from.method_10260() + Math.round(dz * t), axis);
        }
    }

    /**
     * A branch of {@code length} logs stepping out from (x, y, z) along {@code d}, rising one block at
     * about every second step; {@code onStep}, when given, runs at each log.
     *
     * @return the key of the last log
     */
    public static long walk(Blueprint b, class_5819 r, int x, int y, int z, Dir d, int length, StepAction onStep) {
        for (int i = 0; i < length; i++) {
            x += d.dx();
            z += d.dz();
            if (r.method_43056()) {
                y++;
            }
            b.log(x, y, z, axisOf(d));
            if (onStep != null) {
                onStep.step(x, y, z);
            }
        }
        return Blueprint.key(x, y, z);
    }

    /** A leaf and the four beside it. */
    public static void plus(Blueprint b, int x, int y, int z) {
        b.leaf(x, y, z);
        for (int i = 0; i < 4; i++) {
            b.leaf(x + DIRECTIONS.get(i).dx(), y, z + DIRECTIONS.get(i).dz());
        }
    }

    /** A flat square of leaves, {@code 2 * radius + 1} wide. */
    public static void square(Blueprint b, int x, int y, int z, int radius) {
        layer(b, x, y, z, radius, (dx, dz) -> true);
    }

    /** A square without its four corners. */
    public static void roundedSquare(Blueprint b, int x, int y, int z, int radius) {
        layer(b, x, y, z, radius, (dx, dz) -> Math.abs(dx) != radius || Math.abs(dz) != radius);
    }

    /** Leaves within {@code radius} steps along x and z together. */
    public static void diamond(Blueprint b, int x, int y, int z, int radius) {
        layer(b, x, y, z, radius, (dx, dz) -> Math.abs(dx) + Math.abs(dz) <= radius);
    }

    /** A flat disc of leaves. */
    public static void roundLayer(Blueprint b, int x, int y, int z, int radius) {
        ellipsoid(b, x, y, z, radius, 0);
    }

    /** Leaves within an ellipsoid of the given radii; a vertical radius of 0 is one flat disc. */
    public static void ellipsoid(Blueprint b, int x, int y, int z, int horizontal, int vertical) {
        for (int dy = -vertical; dy <= vertical; dy++) {
            float rise = vertical == 0 ? 0 : (float) dy / vertical;
            float left = 1 - rise * rise;
            layer(b, x, y + dy, z, horizontal,
                    (dx, dz) -> (float) (dx * dx + dz * dz) / (horizontal * horizontal) <= left);
        }
    }

    /** A round ball of leaves. */
    public static void leafBall(Blueprint b, int x, int y, int z) {
        ellipsoid(b, x, y, z, BALL_RADIUS, BALL_RADIUS);
    }

    /** A leaf ball around the cell with this key, such as the end of a walk. */
    public static void endBall(Blueprint b, long key) {
        leafBall(b, class_2338.method_10061(key), class_2338.method_10071(key), class_2338.method_10083(key));
    }

    /**
     * Drops each exposed leaf, one beside a cell that holds neither leaf nor log, with the given
     * chance. Which leaves are exposed is settled before any is dropped.
     */
    public static void fray(Blueprint b, class_5819 r, float chance) {
        LongList exposed = new LongArrayList();
        for (long leaf : b.leaves()) {
            for (class_2350 dir : class_2350.values()) {
                long next = class_2338.method_10060(leaf, dir);
                if (!b.hasLeaf(next) && !b.hasLog(next)) {
                    exposed.add(leaf);
                    break;
                }
            }
        }
        LongList dropped = new LongArrayList();
        for (long leaf : exposed) {
            if (r.method_43057() < chance) {
                dropped.add(leaf);
            }
        }
        b.removeLeaves(dropped);
    }

    @FunctionalInterface
    private interface Cell {
        boolean in(int dx, int dz);
    }

    private static void layer(Blueprint b, int x, int y, int z, int radius, Cell cell) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (cell.in(dx, dz)) {
                    b.leaf(x + dx, y, z + dz);
                }
            }
        }
    }
}
