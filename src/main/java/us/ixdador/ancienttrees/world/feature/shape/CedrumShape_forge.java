/*
 * Plans a cedar-like blueprint. One roll picks a large or small tree and its height h. The height
 * places five foliage tiers three blocks apart under a peaked crown at h, and log whorls two
 * blocks below chosen tier levels. The trunk runs from 0 to h - 1, and the whole blueprint is
 * frayed last.
 */
package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

import us.ixdador.ancienttrees.world.feature.TreeShape_forge;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/**
 * Forge mirror of {@link CedrumShape}: a straight trunk carrying diamond
 * foliage tiers and short horizontal log whorls.
 */
public final class CedrumShape_forge implements TreeShape_forge {

    /** Diamond row half-widths of a branch tier, by size class. */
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
    public Blueprint plan(RandomSource r) {
        Blueprint b = TreeShape_forge.newBlueprint();

        // Only a roll of 9 counts, so 1 in 10 trees are large, with h 12..23; the others get h
        // 9..18.
        boolean large = r.m_188503_(10) >= 9;
        int h = large ? r.m_188503_(12) + 12 : r.m_188503_(10) + 9;

        int[] tops = {h - 1, h - 4, h - 7, h - 10, h - 13};
        // Every size used is 2..5, so the empty classes 0 and 1 are never read.
        int[] sizes = large
                ? new int[]{2, 3, 4, 5, r.m_188503_(3) + 2}
                : new int[]{2, 3, 4, 3, 2};
        for (int i = 0; i < tops.length; i++) {
            // A tier's rows reach down to top - 2, which must stay at y 2 or above; h = 9 gives
            // tops 8, 5, 2, -1, -4, so only the first two tiers are drawn.
            if (tops[i] - 2 >= 2) {
                tier(b, tops[i], sizes[i]);
            }
        }

        ShapeKit.diamond(b, 0, h, 0, 3);
        ShapeKit.diamond(b, 0, h + 1, 0, 2);
        b.leaf(0, h + 2, 0);

        int[] whorls = large
                ? new int[]{h - 4, h - 7, h - 10, h - 13}
                : new int[]{h - 4, h - 7};
        for (int level : whorls) {
            // A small tree with h = 12 has levels 8 and 5, so it gets one whorl at y 6.
            if (level >= LOWEST_WHORL_TIER) {
                whorl(b, level - 2);
            }
        }

        for (int y = 0; y < h; y++) {
            b.log(0, y, 0);
        }

        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    private static void tier(Blueprint b, int top, int size) {
        int[] rows = TIERS[size];
        for (int row = 0; row < 3; row++) {
            ShapeKit.diamond(b, 0, top - row, 0, rows[row]);
        }
    }

    private static void whorl(Blueprint b, int y) {
        for (int k = 1; k <= 2; k++) {
            b.log(k, y, 0, Direction.Axis.X);
            b.log(-k, y, 0, Direction.Axis.X);
            b.log(0, y, k, Direction.Axis.Z);
            b.log(0, y, -k, Direction.Axis.Z);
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
