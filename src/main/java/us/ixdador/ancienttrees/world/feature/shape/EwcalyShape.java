package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.class_5819;

import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/**
 * A tall straight trunk whose upper half carries sparse canopy layers and
 * a scatter of upward-leaning branches ending in leaf blobs.
 */
public final class EwcalyShape implements TreeShape {

    @Override
    public Blueprint plan(class_5819 r) {
        Blueprint b = TreeShape.newBlueprint();

        // 2 in 7: a large tree (8..31 tall); otherwise 8..25 tall.
        boolean large = r.method_43048(7) <= 1;
        // Both ranges start at 8; a large tree reaches up to 31.
        int h = large ? r.method_43048(24) + 8 : r.method_43048(18) + 8;

        // Taller trees get the bigger leaf blobs on their branches.
        boolean bigBlobs = large ? h >= 13 : h >= 18;

        // Canopy from half-height up. The layer size only grows: rare rolls
        // widen it to 2, and from y = 20 on it is 3. Layers below the top
        // are skipped at random.
        int size = 1;
        // Size never shrinks across layers, so the canopy only widens going up.
        for (int y = h / 2; y <= h; y++) {
            if (r.method_43048(20) == 0) {
                size = Math.max(size, 2);
            }
            if (y > 10 && y < 20 && r.method_43048(4) == 0) {
                size = Math.max(size, 2);
            }
            // This can only happen when h >= 20, so only trees of 20 or more get a round top
            // layer.
            if (y >= 20) {
                size = 3;
            }
            // The top layer is always drawn; others appear 2 in 5 of the time.
            if (y == h || r.method_43048(5) > 2) {
                canopyLayer(b, y, size);
            }
        }

        // Cap: a plus on a thin crown, a rounded square on a wider one.
        if (size == 1) {
            ShapeKit.plus(b, 0, h + 1, 0);
        } else {
            ShapeKit.roundedSquare(b, 0, h + 1, 0, 2);
        }

        // Branches from half-height up, each direction rolled per layer.
        int top = large ? h - 5 : h - 3;
        int chance = large ? 9 : 11;
        for (int layer = h / 2; layer <= top; layer++) {
            for (ShapeKit.Dir d : ShapeKit.DIRECTIONS) {
                // Each direction gets a branch per layer with a 1 in 9 chance in large trees and 1
                // in 11 otherwise.
                if (r.method_43048(chance) != 0) {
                    continue;
                }
                if (large) {
                    largeBranch(b, d, layer, bigBlobs);
                } else {
                    normalBranch(b, r, d, layer, bigBlobs);
                }
            }
        }

        // The trunk includes y = h, under the cap at h + 1.
        for (int y = 0; y <= h; y++) {
            b.log(0, y, 0);
        }

        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    /** A round layer at size 3, a square one otherwise. */
    private static void canopyLayer(Blueprint b, int y, int size) {
        if (size == 3) {
            ShapeKit.roundLayer(b, 0, y, 0, size);
        } else {
            ShapeKit.square(b, 0, y, 0, size);
        }
    }

    /** A five-log branch rising one block per step, drifting outward along
     *  each axis of its direction with a 1 in 3 chance per step; a leaf
     *  blob sits at the fourth log. */
    private static void normalBranch(Blueprint b, class_5819 r, ShapeKit.Dir d, int layer,
                                     boolean bigBlobs) {
        int bx = 0, bz = 0, by = layer;
        for (int step = 0; step < 5; step++) {
            // Each axis drifts on its own roll, so diagonal directions can drift along one axis
            // only.
            if (d.dx() != 0 && r.method_43048(3) == 0) {
                bx += d.dx();
            }
            if (d.dz() != 0 && r.method_43048(3) == 0) {
                bz += d.dz();
            }
            by += 1;
            // Axis follows only the axes that have drifted; with no drift both are 0.
            b.log(bx, by, bz, ShapeKit.axisOf(
                    bx == 0 ? 0 : d.dx(), bz == 0 ? 0 : d.dz()));

            if (step == 3) {
                blob(b, bx, by, bz, bigBlobs);
            }
        }
    }

    /** An eight-log branch stepping out and up one block each step, with
     *  leaf blobs at the fourth and seventh logs. */
    private static void largeBranch(Blueprint b, ShapeKit.Dir d, int layer,
                                    boolean bigBlobs) {
        int bx = 0, bz = 0, by = layer;
        for (int step = 0; step < 8; step++) {
            bx += d.dx();
            bz += d.dz();
            by += 1;
            // Diagonal steps move both axes each step, so an eight-step diagonal ends 8 out on x
            // and z.
            b.log(bx, by, bz, ShapeKit.axisOf(d));

            // Blobs sit at the fourth and seventh logs; the eighth log is bare.
            if (step == 3 || step == 6) {
                blob(b, bx, by, bz, bigBlobs);
            }
        }
    }

    /** A leaf blob around a branch point: rounded squares when big, a
     *  smaller rounded square between two plus signs otherwise. */
    private static void blob(Blueprint b, int x, int y, int z, boolean big) {
        if (big) {
            ShapeKit.roundedSquare(b, x, y, z, 3);
            ShapeKit.roundedSquare(b, x, y + 1, z, 2);
            ShapeKit.roundedSquare(b, x, y - 1, z, 2);
        } else {
            ShapeKit.roundedSquare(b, x, y, z, 2);
            ShapeKit.plus(b, x, y + 1, z);
            ShapeKit.plus(b, x, y - 1, z);
        }
    }
}
