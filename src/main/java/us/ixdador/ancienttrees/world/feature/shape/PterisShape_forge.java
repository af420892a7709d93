package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import us.ixdador.ancienttrees.world.feature.TreeShape_forge;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/** Pteris — the fern-tree. A tall trunk carries rings of level fronds from
 *  about a third of its height upward; each ring is twisted against the one
 *  below and reaches less far, and a small leaf tip caps the trunk. */
public final class PterisShape_forge implements TreeShape_forge {

    private static final int MIN_REACH = 2;

    @Override
    public Blueprint plan(RandomSource r) {
        Blueprint b = TreeShape_forge.newBlueprint();
        int h = 12 + r.m_188503_(9);
        int maxReach = 5 + r.m_188503_(2);
        int first = h / 3 + r.m_188503_(2);
        float twist = r.m_188501_() * (float) (2 * Math.PI);

        // rosettes step up the trunk, each a ring of fronds at its own angle
        for (int y = first; y <= h - 2; y += 2 + r.m_188503_(2)) {
            // This value runs from 0 at the first ring to 1 at h-2. The max(1, …) avoids dividing
            // by zero when first equals h-2.
            float up = (float) (y - first) / Math.max(1, (h - 2) - first);
            // Reach shrinks to 30% of maxReach at the top. For example, maxReach 6 gives 6 at the
            // bottom and round(1.8) = 2 at the top, and MIN_REACH is the floor.
            int reach = Math.max(MIN_REACH, Math.round(maxReach * (1f - 0.7f * up)));
            int fronds = 5 + r.m_188503_(3);
            // Twist accumulates, so each ring turns further than the one below it.
            twist += 0.4f + r.m_188501_() * 0.5f;
            for (int f = 0; f < fronds; f++) {
                float angle = twist + f * (float) (2 * Math.PI) / fronds
                        + (r.m_188501_() - 0.5f) * 0.3f;
                frond(b, y, angle, reach);
            }
        }

        // The trunk is laid after all fronds.
        for (int y = 0; y < h; y++) {
            b.log(0, y, 0);
        }
        ShapeKit.plus(b, 0, h, 0);
        b.leaf(0, h + 1, 0);
        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    /** A frond: a level line of logs stopping one short of the tip, a strip of
     *  leaves across it that widens outward, and a row of leaves on top of its
     *  inner half. */
    private static void frond(Blueprint b, int y, float angle, int reach) {
        float dx = Mth.m_14031_(angle), dz = Mth.m_14089_(angle);
        // This is the frond direction turned a quarter turn, with the same unit length.
        float px = dz, pz = -dx;  // perpendicular to the frond, leaves cluster across it
        for (int d = 1; d <= reach; d++) {
            int x = Math.round(dx * d), z = Math.round(dz * d);
            // The outermost step gets leaves only, so each frond ends in leaves.
            if (d < reach) {
                b.log(x, y, z, ShapeKit.axisOf(Math.round(dx), Math.round(dz)));
            }
            // Width grows outward: d=1 spans 3 leaves and d=4 spans 7.
            int width = 1 + d / 2;  // wider further out
            for (int w = -width; w <= width; w++) {
                b.leaf(Math.round(dx * d + px * w), y, Math.round(dz * d + pz * w));
            }
        }
        // a row of leaves above the inner half of the frond
        for (int d = 1; d <= reach / 2; d++) {
            b.leaf(Math.round(dx * d), y + 1, Math.round(dz * d));
        }
    }
}
