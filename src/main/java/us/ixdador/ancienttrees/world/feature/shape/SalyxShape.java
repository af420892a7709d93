package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.class_5819;

import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/** Salyx — a willow-like tree: a 3×3 trunk base up to y=4 with a single
 *  column above it, main branches running out in every direction, shorter
 *  inner branches climbing near the trunk and crown branches rising from its
 *  top, all hung with drooping leaves. */
public final class SalyxShape implements TreeShape {

    private static final int MAX_MAIN = 8;
    private static final int MAX_SIDE = 4;
    private static final int MAX_INNER = 6;
    private static final int MARGIN = 1;
    private static final int BASE_TOP = 4;
    private static final int LOWEST_SIDE = 1;
    private static final int INNER_TOP = 14;
    private static final int CROWN_TOP = 16;

    @Override
    public Blueprint plan(class_5819 r) {
        Blueprint b = TreeShape.newBlueprint();
        int size = r.method_43048(6);           // 0–5, sets how far the branches run
        int top = 6 + size / 2;                 // 6–8

        // main branches, one per direction
        for (ShapeKit.Dir d : ShapeKit.DIRECTIONS) {
            mainBranch(b, r, d, size);
        }
        // inner branches, starting next to the trunk
        for (ShapeKit.Dir d : ShapeKit.DIRECTIONS) {
            inner(b, r, d, size);
        }
        // crown branches climbing from the top of the trunk
        for (int i = 4; i < 8; i++) {
            crownBranch(b, r, ShapeKit.DIRECTIONS.get(i), top);
        }
        // trunk last
        for (int y = 0; y <= BASE_TOP; y++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    b.log(dx, y, dz);
                }
            }
        }
        // The single column ends at top, and crown branches begin at top+1.
        for (int y = 5; y <= top; y++) {
            b.log(0, y, 0);
        }
        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    /** A main branch: starts two blocks out from the trunk at y=4 and steps
     *  outward along {@code d} with occasional sideways jogs, rising early and
     *  sinking late, two logs thick, with drooping leaves and now and then a
     *  pair of side branches. */
    private static void mainBranch(Blueprint b, class_5819 r, ShapeKit.Dir d, int size) {
        // Size 3 gives 6+1=7 steps. Size 4 gives 8+2=10, capped to 8. Size 0 gives no main branch.
        int steps = Math.min(2 * size + size / 2, MAX_MAIN);
        int x = 2 * d.dx();                     // starts just outside the 3×3 trunk
        int z = 2 * d.dz();
        int y = BASE_TOP;
        for (int i = 0; i < steps; i++) {
            // step outward at random, sometimes with a sideways jog
            int mx = (d.dx() != 0 && r.method_43048(2) == 0) ? d.dx() : 0;
            int mz = (d.dz() != 0 && r.method_43048(2) == 0) ? d.dz() : 0;
            if (r.method_43048(4) == 0) {
                // Only an axis that d does not use gets the sideways jog of -1, 0 or 1.
                if (d.dx() == 0) mx = r.method_43048(3) - 1;
                if (d.dz() == 0) mz = r.method_43048(3) - 1;
            }
            if (!ShapeKit.fits(x + mx, z + mz, MARGIN)) {
                break;
            }
            x += mx;
            z += mz;
            // Only the first third may rise and only the last third may sink. With 8 steps, rising
            // is possible for i<2 and sinking for i≥5.
            if (i < steps / 3 && r.method_43048(3) == 0) {
                y++;
            } else if (i >= 2 * steps / 3 && r.method_43048(2) == 0) {
                y--;
            }
            b.log(x, y, z, ShapeKit.axisOf(mx, mz));
            // The branch is two logs tall, and the droop hangs from the upper log.
            b.log(x, y + 1, z, ShapeKit.axisOf(mx, mz));
            if (r.method_43048(4) > 0) {
                droop(b, x, y + 1, z);
            }
            if (r.method_43048(24) == 0) {
                // Both side branches start from the lower log's height.
                side(b, r, x, y, z, d.left(), size);
                side(b, r, x, y, z, d.right(), size);
            }
        }
    }

    /** A short side branch running straight along {@code d}. */
    private static void side(Blueprint b, class_5819 r, int x, int y, int z, ShapeKit.Dir d, int size) {
        // Size 2 or more gives the cap of 4 steps. Size 0 gives no side branch.
        int steps = Math.min(2 * size, MAX_SIDE);
        for (int i = 0; i < steps; i++) {
            if (!ShapeKit.fits(x + d.dx(), z + d.dz(), MARGIN)) {
                return;
            }
            x += d.dx();
            z += d.dz();
            y = Math.max(LOWEST_SIDE, y + r.method_43048(3) - 1);  // wanders up and down, never below y=1
            b.log(x, y, z, ShapeKit.axisOf(d));
            if (r.method_43048(4) > 0) {
                droop(b, x, y, z);
            }
        }
    }

    /** An inner branch: shorter than the mains, starting next to the trunk at
     *  y=5 and climbing, below y=14. */
    private static void inner(Blueprint b, class_5819 r, ShapeKit.Dir d, int size) {
        // Size 3 gives 6 steps, which is also the cap. Size 0 gives no inner branch.
        int steps = Math.min(2 * size, MAX_INNER);
        int x = d.dx();
        int z = d.dz();
        int y = 5;
        // The branch also stops as soon as y reaches INNER_TOP.
        for (int i = 0; i < steps && y < INNER_TOP; i++) {
            int mx = (d.dx() != 0 && r.method_43048(2) == 0) ? d.dx() : 0;
            int mz = (d.dz() != 0 && r.method_43048(2) == 0) ? d.dz() : 0;
            if (!ShapeKit.fits(x + mx, z + mz, MARGIN)) {
                break;
            }
            x += mx;
            z += mz;
            // The draw bound grows by one every four steps, so rising becomes rarer further out.
            if (r.method_43048(1 + i / 4) == 0) {
                y++;                            // rises faster near the trunk
            }
            b.log(x, y, z, ShapeKit.axisOf(mx, mz));
            if (r.method_43048(4) > 0) {
                droop(b, x, y, z);
            }
        }
    }

    /** A crown branch: climbs from just above the trunk top to below y=16,
     *  leaning toward {@code d} now and then. */
    private static void crownBranch(Blueprint b, class_5819 r, ShapeKit.Dir d, int top) {
        int x = 0;
        int z = 0;
        // Top is 6 to 8, so a crown branch lays at most 9, 8 or 7 logs.
        for (int y = top + 1; y < CROWN_TOP; y++) {
            int mx = r.method_43048(3) == 0 ? d.dx() : 0;
            // The two axes are drawn independently, so a lean can be diagonal, on one axis, or
            // absent.
            int mz = r.method_43048(3) == 0 ? d.dz() : 0;
            if (!ShapeKit.fits(x + mx, z + mz, MARGIN)) {
                break;
            }
            x += mx;
            z += mz;
            b.log(x, y, z);
            if (r.method_43048(4) > 0) {
                droop(b, x, y, z);
            }
        }
    }

    /** Leaves hanging from a log: two above it, plus-shapes from one above to
     *  two below, and a single tip three below. */
    private static void droop(Blueprint b, int x, int y, int z) {
        // A droop spans six blocks, from y-3 to y+2.
        b.leaf(x, y + 1, z);
        b.leaf(x, y + 2, z);
        for (int dy = 1; dy >= -2; dy--) {
            ShapeKit.plus(b, x, y + dy, z);
        }
        b.leaf(x, y - 3, z);
    }
}
