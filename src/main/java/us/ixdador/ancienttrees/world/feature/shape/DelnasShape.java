package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.class_5819;

import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/**
 * A mostly straight trunk, occasionally leaning, topped with a flat
 * diamond crown and leaf runs reaching out from it.
 */
public final class DelnasShape implements TreeShape {

    /**
     * Caps how many blocks the top can drift along the lean.
     */
    private static final int MAX_LEAN = 7;

    @Override
    public Blueprint plan(class_5819 r) {
        Blueprint b = TreeShape.newBlueprint();

        int h = r.method_43048(5) + 6; // 6..10 trunk blocks above the base

        int x = 0, z = 0;
        b.log(0, 0, 0);

        // 1 in 10: the tree leans towards a random horizontal direction,
        // a second root block anchoring the base on the opposite side.
        if (r.method_43048(10) == 0) {
            ShapeKit.Dir dir = ShapeKit.DIRECTIONS.get(r.method_43048(4));
            // The second root block sits opposite the lean direction.
            b.log(-dir.dx(), 0, -dir.dz());

            int leanSteps = 0;
            for (int y = 1; y <= h; y++) {
                // Shift one block along the lean, less likely the higher
                // up, at most MAX_LEAN times.
                if (leanSteps < MAX_LEAN && r.method_43048(1 + y) == 0) {
                    // The shifted log is placed one layer down first, so each step in the trunk
                    // stays face-connected.
                    b.log(x + dir.dx(), y - 1, z + dir.dz());
                    x += dir.dx();
                    z += dir.dz();
                    leanSteps++;
                }
                b.log(x, y, z);
            }
        } else {
            for (int y = 1; y <= h; y++) {
                b.log(0, y, 0);
            }
        }

        // The crown sits one layer above the top trunk block, at the final
        // drifted x/z.
        crown(b, r, x, h + 1, z);
        return b;
    }

    /**
     * The crown: a diamond of radius 3 with a plus above it, roughened at
     * the edge, then leaf runs added out from it.
     */
    private static void crown(Blueprint b, class_5819 r, int cx, int y, int cz) {
        ShapeKit.diamond(b, cx, y, cz, 3);
        ShapeKit.plus(b, cx, y + 1, cz);
        // Only what exists so far is frayed; the runs added below stay whole.
        ShapeKit.fray(b, r, Shapes.FRAY);

        // Four straight leaf runs of length 3..4 along the first four
        // directions, each stepping down one layer at its tip.
        for (int i = 0; i < 4; i++) {
            ShapeKit.Dir d = ShapeKit.DIRECTIONS.get(i);
            int length = 3 + r.method_43048(2);
            for (int k = 1; k <= length; k++) {
                b.leaf(cx + d.dx() * k, y, cz + d.dz() * k);
            }
            // For length 4 the drop lands 4 blocks out, one layer below.
            b.leaf(cx + d.dx() * length, y - 1, cz + d.dz() * length);
        }

        // For each of the other four directions, a 2 in 3 chance of a
        // short stepped leaf run ending in a tip one layer down.
        for (int i = 4; i < 8; i++) {
            if (r.method_43048(3) == 0) {
                continue;
            }
            ShapeKit.Dir d = ShapeKit.DIRECTIONS.get(i);
            b.leaf(cx + d.dx(), y, cz + d.dz());                  // inner
            // This offsets only x by two, making a diagonal step rather than a straight line.
            b.leaf(cx + 2 * d.dx(), y, cz + d.dz());              // step, x+2
            b.leaf(cx + 2 * d.dx(), y, cz + 2 * d.dz());          // tip
            b.leaf(cx + 2 * d.dx(), y - 1, cz + 2 * d.dz());      // drop below the tip
        }
    }
}
