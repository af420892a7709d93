// Stand-in for Minecraft's BlockPos (intermediary class_2338), with Minecraft's own packing of a
// position into a long: 26 bits of x, 26 bits of z, 12 bits of y.
package net.minecraft;

public class class_2338 extends class_2382 {

    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;
    private static final long XZ_MASK = (1L << XZ_BITS) - 1;
    private static final long Y_MASK = (1L << Y_BITS) - 1;
    private static final int Z_OFFSET = Y_BITS;
    private static final int X_OFFSET = Y_BITS + XZ_BITS;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static long asLong(int x, int y, int z) {
        return ((long) x & XZ_MASK) << X_OFFSET | ((long) y & Y_MASK) | ((long) z & XZ_MASK) << Z_OFFSET;
    }

    public long asLong() {
        return asLong(method_10263(), method_10264(), method_10260());
    }


    /** offset(long, Direction) */
    public static long method_10060(long packed, class_2350 dir) {
        return asLong(method_10061(packed) + dir.getStepX(), method_10071(packed) + dir.getStepY(),
                method_10083(packed) + dir.getStepZ());
    }

    /** getX(long) */
    public static int method_10061(long packed) {
        return (int) (packed >> X_OFFSET);
    }

    /** getY(long) */
    public static int method_10071(long packed) {
        return (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
    }

    /** getZ(long) */
    public static int method_10083(long packed) {
        return (int) (packed << (64 - Z_OFFSET - XZ_BITS) >> (64 - XZ_BITS));
    }

    /** below() */
    public class_2338 method_10074() {
        return new class_2338(method_10263(), method_10264() - 1, method_10260());
    }

    /**
     * Always builds a new position, even for a zero offset, where Minecraft's BlockPos returns the
     * same instance.
     */
    public class_2338 offset(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    /** MutableBlockPos. */
    public static class class_2339 extends class_2338 {

        public class_2339() {
            super(0, 0, 0);
        }

        /** move(Direction) */
        public class_2339 method_10098(class_2350 dir) {
            set(method_10263() + dir.getStepX(), method_10264() + dir.getStepY(), method_10260() + dir.getStepZ());
            return this;
        }

        /** setWithOffset(Vec3i, int, int, int) */
        public class_2339 method_25504(class_2382 base, int dx, int dy, int dz) {
            set(base.method_10263() + dx, base.method_10264() + dy, base.method_10260() + dz);
            return this;
        }
    }
}
