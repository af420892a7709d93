package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.class_2350;
import net.minecraft.class_5819;

import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/**
 * A straight trunk carrying diamond-shaped foliage tiers spaced three
 * blocks apart, a small peaked crown, and short horizontal log whorls
 * below the tiers.
 */
public final class CedrumShape implements TreeShape {

    /**
     * Half-widths of a branch tier by size class (0..5). The tier spans
     * three rows: narrowest at its top row, widening downward. Classes 0
     * and 1 are never used.
     */
    private static final int[][] TIERS = {
            new int[0],  // 0
            new int[0],  // 1
            {2, 3, 5},   // 2
            {3, 5, 7},   // 3
            {5, 7, 8},   // 4
            {7, 8, 9},   // 5
    };

    /** Whorls whose tier level is below this are skipped. */
    private static final int LOWEST_WHORL_TIER = 6;

    @Override
    public Blueprint plan(class_5819 r) {
        Blueprint b = TreeShape.newBlueprint();

        // 1 in 10: a tall tree (12..23); otherwise a shorter one (9..18).
        boolean large = r.method_43048(10) >= 9;
        int h = large ? r.method_43048(12) + 12 : r.method_43048(10) + 9;

        // Five foliage tiers, each three blocks below the one above it.
        // Large cedars widen steadily downward; shorter ones are widest
        // in the middle. Tiers that would reach too low are skipped.
        int[] tops = {h - 1, h - 4, h - 7, h - 10, h - 13};
        // In a large tree the last size is rolled in 2..4, so it always indexes a filled entry of
        // TIERS.
        int[] sizes = large
                ? new int[]{2, 3, 4, 5, r.method_43048(3) + 2}
                : new int[]{2, 3, 4, 3, 2};
        for (int i = 0; i < tops.length; i++) {
            // For h = 9 only the tiers at 8 and 5 pass; those at 2, -1 and -4 are skipped.
            if (tops[i] - 2 >= 2) {
                tier(b, tops[i], sizes[i]);
            }
        }

        // Small peaked crown: two shrinking diamonds capped by a point.
        ShapeKit.diamond(b, 0, h, 0, 3);
        ShapeKit.diamond(b, 0, h + 1, 0, 2);
        b.leaf(0, h + 2, 0);

        // Horizontal log whorls two blocks below a tier's level, only
        // where that level is high enough.
        int[] whorls = large
                ? new int[]{h - 4, h - 7, h - 10, h - 13}
                : new int[]{h - 4, h - 7};
        for (int level : whorls) {
            // Only the first two whorl levels exist in short trees; for h = 9 both fall below 6
            // and none is placed.
            if (level >= LOWEST_WHORL_TIER) {
                whorl(b, level - 2);
            }
        }

        // The trunk stops at h - 1; the crown diamond and its point occupy h..h + 2.
        for (int y = 0; y < h; y++) {
            b.log(0, y, 0);
        }

        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    /** A three-row foliage tier of centred diamonds, stepping down from
     *  {@code top}. */
    private static void tier(Blueprint b, int top, int size) {
        // Size must be 2..5: classes 0 and 1 have no rows and would throw on rows[row].
        int[] rows = TIERS[size];
        for (int row = 0; row < 3; row++) {
            ShapeKit.diamond(b, 0, top - row, 0, rows[row]);
        }
    }

    /** Two-log stubs out along +x, -x, +z and -z at height {@code y}. */
    private static void whorl(Blueprint b, int y) {
        // Logs face along their arm so the stubs lie horizontal.
        for (int k = 1; k <= 2; k++) {
            b.log(k, y, 0, class_2350.class_2351.field_11048);
            b.log(-k, y, 0, class_2350.class_2351.field_11048);
            b.log(0, y, k, class_2350.class_2351.field_11051);
            b.log(0, y, -k, class_2350.class_2351.field_11051);
        }
    }

    @Override
    public boolean sinksThroughWater() {
        return true;
    }

    @Override
    public boolean logsReplaceWater() {
        return true;
    }
}
