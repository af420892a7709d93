/*
 * Plans the tree on a blueprint from a random source. A height of 13..16 fixes the trunk top and
 * the crown level, and a leaf cluster goes at the crown. Each layer from the crown down then
 * scatters nodes over a disc sized by layerSize, and far-out nodes get a log line back to the
 * trunk. Trunk logs and fraying come last.
 */
package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import us.ixdador.ancienttrees.world.feature.TreeShape_forge;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/**
 * Forge mirror of {@link AcemusShape}: a stack of flat, spreading cloud
 * clusters on a straight trunk.
 */
public final class AcemusShape_forge implements TreeShape_forge {

    /** Layer half-widths of a cloud cluster, widest in the middle. */
    private static final int[] CLUSTER = {2, 3, 3, 2};
    private static final int CLUSTER_RADIUS = 3;

    private static final double TRUNK_SHARE = 0.618;
    private static final int CROWN_DROP = 4;

    private static final float LOWEST_NODE_SHARE = 0.3f;
    private static final double NODES_BASE = 1.382;
    private static final double SPREAD = 1.5;
    private static final double BRANCH_SLOPE = 0.381;
    private static final double BRANCH_MIN_SHARE = 0.2;
    private static final double SPREAD_MIN = 0.328;

    @Override
    public Blueprint plan(RandomSource r) {
        Blueprint b = TreeShape_forge.newBlueprint();

        int height = 13 + r.m_188503_(4);
        // Height 13 gives (int) 8.03 = 8 and crownY 9; height 16 gives 9 and 12.
        int trunkHeight = Math.min((int) (height * TRUNK_SHARE), height - 1);
        // For every height 13..16 the sum lies between 2.38 and 2.90, so the cast gives 2 and each
        // layer gets 3 nodes.
        int nodesPerLayer = Math.max(1,
                (int) (NODES_BASE + Math.pow(height / 13.0, 2)))
                + 1;

        int crownY = height - CROWN_DROP;
        cluster(b, 0, crownY, 0);

        // Across heights 13..16 crownY is above trunkHeight, so this line joins the trunk's top
        // log at trunkHeight - 1 to the crown.
        if (crownY > trunkHeight) {
            ShapeKit.line(b, new BlockPos(0, trunkHeight, 0),
                    new BlockPos(0, crownY, 0));
        }

        for (int y = crownY; y >= 0; y--) {
            float size = layerSize(y, height);
            if (size < 0f) {
                continue;
            }

            for (int n = 0; n < nodesPerLayer; n++) {
                // The float is in [0, 1), so dist runs from 0.492 to just under 1.992 times size;
                // at size 3 that is about 1.48 to 5.98.
                double dist = size * SPREAD * (r.m_188501_() + SPREAD_MIN);
                double angle = r.m_188501_() * 2 * Math.PI;
                int x = (int) Math.round(dist * Mth.m_14031_((float) angle));
                int z = (int) Math.round(dist * Mth.m_14089_((float) angle));

                // A rejected node gets neither a cluster nor a branch.
                if (!ShapeKit.fits(x, z, CLUSTER_RADIUS)) {
                    continue;
                }
                cluster(b, x, y, z);

                // At height 15 a node needs dist of at least 3.0 for a branch.
                if (dist >= height * BRANCH_MIN_SHARE) {
                    int branchDrop = (int) (dist * BRANCH_SLOPE);
                    // For dist 6, branchDrop = 2, so the branch runs from two layers below the node,
                    // clamped to the trunk top.
                    int from = Math.max(0, y - branchDrop);
                    ShapeKit.line(b,
                            new BlockPos(0, Math.min(trunkHeight, from), 0),
                            new BlockPos(x, y, z));
                }
            }
        }

        for (int y = 0; y < trunkHeight; y++) {
            b.log(0, y, 0);
        }

        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    /**
     * Stacks four discs from cy upward, so the crown cluster fills height - 4 to height - 1. A
     * cell counts when its offsets plus 0.5 fall within the half-width: 2 gives a five-cell plus,
     * since (1,1) scores 4.5 > 4; 3 gives a 5x5 square without corners, since (2,2) scores 12.5 >
     * 9.
     */
    private static void cluster(Blueprint b, int cx, int cy, int cz) {
        for (int dy = 0; dy < CLUSTER.length; dy++) {
            int r = CLUSTER[dy];
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    double ax = Math.abs(dx) + 0.5;
                    double az = Math.abs(dz) + 0.5;
                    if (ax * ax + az * az <= r * r) {
                        b.leaf(cx + dx, cy + dy, cz + dz);
                    }
                }
            }
        }
    }

    private static float layerSize(int y, int height) {
        // At height 15 the cutoff is 4.5, so y 0..4 return -1 and plan skips them.
        if (y < height * LOWEST_NODE_SHARE) {
            return -1f;
        }
        float half = height / 2f;
        float off = half - y;
        float radius;
        if (off == 0f) {
            radius = half;
        } else if (Math.abs(off) >= half) {
            radius = 0f;
        } else {
            // At height 13 and y 9: half 6.5, off -2.5, sqrt(42.25 - 6.25) = 6, so 3 is returned.
            radius = (float) Math.sqrt(half * half - off * off);
        }
        return radius * 0.5f;
    }
}
