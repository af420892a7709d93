package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.util.RandomSource;

import us.ixdador.ancienttrees.world.feature.TreeShape_forge;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/**
 * Forge mirror of {@link DelnasShape}: a mostly straight trunk topped with
 * a diamond crown and a few leaf runs.
 */
public final class DelnasShape_forge implements TreeShape_forge {

    private static final int MAX_LEAN = 7;

    @Override
    public Blueprint plan(RandomSource r) {
        Blueprint b = TreeShape_forge.newBlueprint();

        // Gives a trunk of 6..10 blocks above the base log.
        int h = r.m_188503_(5) + 6;

        int x = 0, z = 0;
        b.log(0, 0, 0);

        // 1 in 10: the tree leans towards a random horizontal direction,
        // a second root block anchoring the base on the opposite side.
        if (r.m_188503_(10) == 0) {
            ShapeKit.Dir dir = ShapeKit.DIRECTIONS.get(r.m_188503_(4));
            // The anchor log goes opposite the lean, at ground level.
            b.log(-dir.dx(), 0, -dir.dz());

            int leanSteps = 0;
            for (int y = 1; y <= h; y++) {
                // A shift is less likely the higher up it is, and happens at most MAX_LEAN times.
                if (leanSteps < MAX_LEAN && r.m_188503_(1 + y) == 0) {
                    // Places a log at the new offset one layer down so the trunk stays connected
                    // across the shift.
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

        // The crown goes one above the top log, over the drifted x/z.
        crown(b, r, x, h + 1, z);
        return b;
    }

    private static void crown(Blueprint b, RandomSource r, int cx, int y, int cz) {
        ShapeKit.diamond(b, cx, y, cz, 3);
        ShapeKit.plus(b, cx, y + 1, cz);
        // Fray runs before the leaf runs are added, so they are not roughened.
        ShapeKit.fray(b, r, Shapes.FRAY);

        // Four straight leaf runs of length 3..4 along the first four
        // directions, each stepping down one layer at its tip.
        for (int i = 0; i < 4; i++) {
            ShapeKit.Dir d = ShapeKit.DIRECTIONS.get(i);
            int length = 3 + r.m_188503_(2);
            for (int k = 1; k <= length; k++) {
                b.leaf(cx + d.dx() * k, y, cz + d.dz() * k);
            }
            b.leaf(cx + d.dx() * length, y - 1, cz + d.dz() * length);
        }

        // For each of the other four directions, a 2 in 3 chance of a
        // short stepped leaf run ending in a tip one layer down.
        for (int i = 4; i < 8; i++) {
            if (r.m_188503_(3) == 0) {
                continue;
            }
            ShapeKit.Dir d = ShapeKit.DIRECTIONS.get(i);
            b.leaf(cx + d.dx(), y, cz + d.dz());
            // Only x doubles here, giving a stepped run towards the tip.
            b.leaf(cx + 2 * d.dx(), y, cz + d.dz());
            b.leaf(cx + 2 * d.dx(), y, cz + 2 * d.dz());
            b.leaf(cx + 2 * d.dx(), y - 1, cz + 2 * d.dz());
        }
    }
}
