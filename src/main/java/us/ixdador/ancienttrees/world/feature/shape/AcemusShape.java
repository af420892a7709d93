package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.class_2338;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/**
 * A stack of flat, spreading "cloud" clusters on a straight trunk, with a
 * cluster at the top. Each layer of the crown is sampled at several random
 * points, so the crown has big gaps between its clusters.
 */
public final class AcemusShape implements TreeShape {

    /**
     * Half-widths of a cloud cluster's layers from the bottom up, widest in
     * the middle.
     */
    private static final int[] CLUSTER = {2, 3, 3, 2};
    /**
     * Nodes closer than this to the x/z limit checked by ShapeKit.fits are dropped, since their
     * widest cluster layer spans three blocks either side.
     */
    private static final int CLUSTER_RADIUS = 3;

    /**
     * With height 13..16 the trunk is 8..9 logs; the min keeps it at least one below the top.
     */
    private static final double TRUNK_SHARE = 0.618;
    /**
     * The top cluster starts four below the height and its four layers rise to height - 1.
     */
    private static final int CROWN_DROP = 4;

    /** No cloud below 30 % of the height - the trunk is bare, the
     *  canopy starts well up it. */
    private static final float LOWEST_NODE_SHARE = 0.3f;

    /** Leaf nodes per layer: {@code 1.382 + (height / 13)^2}, plus one,
     *  so larger trees fill their layers more densely. */
    private static final double NODES_BASE = 1.382;
    /**
     * Horizontal reach of a node as a multiple of the layer half-width.
     */
    private static final double SPREAD = 1.5;
    /** How far below a node its branch joins the trunk, per block of distance. */
    private static final double BRANCH_SLOPE = 0.381;
    private static final double BRANCH_MIN_SHARE = 0.2;
    /**
     * Added to the random [0, 1) factor, so no node sits nearer than about a third of the maximum
     * reach.
     */
    private static final double SPREAD_MIN = 0.328;

    @Override
    public Blueprint plan(class_5819 r) {
        Blueprint b = TreeShape.newBlueprint();

        int height = 13 + r.method_43048(4);
        // For height 16: (int) (16 * 0.618) = 9.
        int trunkHeight = Math.min((int) (height * TRUNK_SHARE), height - 1);
        // Nodes per layer grow with the square of (height / 13).
        int nodesPerLayer = Math.max(1,
                (int) (NODES_BASE + Math.pow(height / 13.0, 2)))
                + 1;

        // The trunk line below joins only when the crown sits above the trunk top, which holds for
        // every height 13..16.
        int crownY = height - CROWN_DROP;
        cluster(b, 0, crownY, 0);

        if (crownY > trunkHeight) {
            ShapeKit.line(b, new class_2338(0, trunkHeight, 0),
                    new class_2338(0, crownY, 0));
        }

        // Branch-nodes per layer, scattered over a disc whose width follows
        // layerSize; the farther nodes are joined to the trunk by a branch.
        for (int y = crownY; y >= 0; y--) {
            // For height 14, y = 7 gives half = 7, off = 0, so size is 3.5 and reach is up to
            // about 7.
            float size = layerSize(y, height);
            if (size < 0f) {
                continue;
            }

            for (int n = 0; n < nodesPerLayer; n++) {
                // For size 3.5: 3.5 * 1.5 * (0.5 + 0.328) gives a dist of about 4.35.
                double dist = size * SPREAD * (r.method_43057() + SPREAD_MIN);
                double angle = r.method_43057() * 2 * Math.PI;
                int x = (int) Math.round(dist * class_3532.method_15374((float) angle));
                int z = (int) Math.round(dist * class_3532.method_15362((float) angle));

                // Skipped nodes draw no cluster and no branch, which leaves the gaps in the crown.
                if (!ShapeKit.fits(x, z, CLUSTER_RADIUS)) {
                    continue;
                }
                cluster(b, x, y, z);

                // Only nodes at least 20 % of the height away from the
                // trunk take on a branch.
                if (dist >= height * BRANCH_MIN_SHARE) {
                    // The branch foot sits one block lower per about 2.6 blocks of distance, so
                    // farther nodes get steeper branches.
                    int branchDrop = (int) (dist * BRANCH_SLOPE);
                    int from = Math.max(0, y - branchDrop);
                    // The foot is clamped to the trunk top so a branch never starts above the bare
                    // trunk column.
                    ShapeKit.line(b, new class_2338(0, Math.min(trunkHeight, from), 0),
                            new class_2338(x, y, z));
                }
            }
        }

        // Logs are placed after all leaves, so they take any trunk column the clusters covered,
        // assuming later writes win.
        for (int y = 0; y < trunkHeight; y++) {
            b.log(0, y, 0);
        }

        // Roughens the leaf edges after all parts are placed.
        ShapeKit.fray(b, r, Shapes.FRAY);
        return b;
    }

    /** A cloud cluster: a short column of round leaf discs whose
     *  half-widths are taken from {@link #CLUSTER}. */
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

    /** The crown half-width at {@code y}: a circular profile over the
     *  height, halved, with the bottom 30 % left bare (negative). */
    private static float layerSize(int y, int height) {
        // For height 13, layers below y = 3.9, meaning y 0..3, carry no nodes.
        if (y < height * LOWEST_NODE_SHARE) {
            return -1f;
        }
        float half = height / 2f;
        float off = half - y;
        float radius;
        // Kept separate so the centre layer gets the full half-height without the sqrt.
        if (off == 0f) {
            radius = half;
        } else if (Math.abs(off) >= half) {
            radius = 0f;
        } else {
            radius = (float) Math.sqrt(half * half - off * off);
        }
        return radius * 0.5f;
    }
}
