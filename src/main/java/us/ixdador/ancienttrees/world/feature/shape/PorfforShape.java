package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.class_3532;
import net.minecraft.class_5819;

import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/** Porffor — a short trunk with three to five limbs spreading from its top,
 *  each limb carrying a small dome halfway along and a larger one at its tip,
 *  with one more dome over the trunk. */
public final class PorfforShape implements TreeShape {

    private static final int DOME_H = 3;

    @Override
    public Blueprint plan(class_5819 r) {
        Blueprint b = TreeShape.newBlueprint();
        int trunk = 3 + r.method_43048(3);
        for (int y = 0; y < trunk; y++) {
            b.log(0, y, 0);
        }

        // 3–5 limbs leave the top of the trunk, spread around the circle with a little jitter
        int limbs = 3 + r.method_43048(3);
        // The start angle spans a full turn in radians. The limbs are then spaced evenly, so four
        // limbs sit a quarter turn apart, each nudged by at most ±0.25.
        float start = r.method_43057() * (float) (2 * Math.PI);
        for (int l = 0; l < limbs; l++) {
            float angle = start + l * (float) (2 * Math.PI) / limbs
                    + (r.method_43057() - 0.5f) * 0.5f;
            // Limbs start at trunk - 1, so a first step that does not rise lies level with the top
            // trunk log.
            limb(b, r, trunk - 1, angle, 4 + r.method_43048(4));
        }

        // the dome over the trunk
        dome(b, 0, trunk + 3 + r.method_43048(2), 0, 2);
        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    /** A limb steps outward along {@code angle}, rising often early on and
     *  seldom near its end, laying a log at each step; it gets a small dome
     *  halfway and a larger one at its tip. */
    private static void limb(Blueprint b, class_5819 r, int y, float angle, int steps) {
        // This is a unit step along the angle. Positions are rounded per step, so two steps can
        // land in the same column.
        float dx = class_3532.method_15374(angle), dz = class_3532.method_15362(angle);
        float fx = 0, fz = 0;
        int lx = 0, lz = 0;
        for (int i = 0; i < steps; i++) {
            float nx = fx + dx, nz = fz + dz;
            // The bounds test uses the same rounded position that will be logged.
            if (!ShapeKit.fits(Math.round(nx), Math.round(nz), 3)) {
                break;  // a limb must stay inside the shape's bounds
            }
            fx = nx;
            fz = nz;
            int ix = Math.round(fx), iz = Math.round(fz);
            // Before the last two steps, a limb rises when the draw is above zero. On the last
            // two, it rises only when the draw equals zero.
            boolean rise = (i < steps - 2) ? r.method_43048(3) > 0 : r.method_43048(3) == 0;
            if (rise) {
                y++;
            }
            // The log axis comes from the move since the previous log. The first step is measured
            // from the origin, and a step that rounds to the same column gives (0, 0).
            b.log(ix, y, iz, ShapeKit.axisOf(ix - lx, iz - lz));
            lx = ix;
            lz = iz;
            // The small dome sits at index steps/2, for example i=2 for 4 or 5 steps and i=3 for 6
            // or 7. A limb cut short before that index gets no small dome.
            if (i == steps / 2) {
                dome(b, ix, y + 1, iz, 2);
            }
        }
        // If no step fitted, lx, lz and y are unchanged, so the tip dome lands at (0, trunk, 0).
        dome(b, lx, y + 1, lz, 3);
    }

    private static void dome(Blueprint b, int x, int y, int z, int radius) {
        ShapeKit.ellipsoid(b, x, y, z, radius, 0);
        // The upper layer is one narrower but never below radius 1.
        ShapeKit.ellipsoid(b, x, y + 1, z, Math.max(1, radius - 1), 0);
        ShapeKit.plus(b, x, y - 1, z);   // a tuck underneath, so the crown reads as one round blob
    }
}
