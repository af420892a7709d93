package us.ixdador.ancienttrees.world.feature;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.util.Objects;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_4076;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

import us.ixdador.ancienttrees.block.ModBlocks;
import us.ixdador.ancienttrees.block.SeedLeavesBlock;
import us.ixdador.ancienttrees.config.AncientTreesConfig;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.stope.api.block.BlockPlacement;
import us.ixdador.stope.api.registry.WoodSet;
import us.ixdador.stope.api.worldgen.WorldGenBlocks;
import us.ixdador.stope.api.worldgen.shape.Blueprint;

/**
 * Places one species' tree: the species' {@link TreeShape} draws a
 * {@link Blueprint} from the level's random, the plan is checked against the
 * level before anything is written, and then every log and leaf is written
 * through the worldgen writer.
 *
 * <p>Some exposed leaves are marked as seed leaves ({@link SeedLeavesBlock}),
 * in a number set by the {@code seedLeaves} setting.
 */
public final class SpeciesTreeFeature extends class_3031<class_3111> {

    private static final class_2350[] NEIGHBORS = class_2350.values();

    private final Species species;
    private final TreeShape shape;

    public SpeciesTreeFeature(Species species, TreeShape shape) {
        super(class_3111.field_24893);
        this.species = Objects.requireNonNull(species, "species");
        this.shape = Objects.requireNonNull(shape, "shape");
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_5819 random = context.method_33654();
        class_2338 origin = context.method_33655();

        // Underwater, trees are set on the seabed: the origin sinks while the
        // cell below holds water.
        if (shape.sinksThroughWater()) {
            // Stops at the world's minimum height so the loop cannot sink past the bottom.
            while (origin.method_10264() > level.method_31607()
                    && level.method_8316(origin.method_10074()).method_15767(class_3486.field_15517)) {
                origin = origin.method_10074();
            }
        }

        // Checked after sinking, so underwater trees test the seabed block.
        if (!ground(level.method_8320(origin.method_10074()))) {
            return false;
        }
        // The origin must sit at least 40 blocks below the top of the world.
        if (origin.method_10264() + TreeShape.MAX_HEIGHT >= level.method_31600()) {
            return false;
        }
        // Neighborhood reads during placement need every covering chunk present.
        if (!chunksPresent(level, origin)) {
            return false;
        }

        // Every check before the first write can still return false with the level untouched.
        WoodSet<?, ?> set = ModBlocks.of(species);
        Blueprint plan = shape.plan(random);
        class_2338.class_2339 at = new class_2338.class_2339();

        // Check every log cell before any write: each must be replaceable by wood.
        for (long log : plan.logs().keySet()) {
            // offset leaves "at" on the log cell, so the step down below reads the block under it.
            if (!logFits(level.method_8320(offset(at, origin, log)), set)) {
                return false;
            }
            // Base logs need a sturdy block beneath them.
            if (class_2338.method_10071(log) == 0) {
                at.method_10098(class_2350.field_11033);
                if (!BlockPlacement.sturdyTop(level, at)) {
                    return false;
                }
            }
        }

        // Drop leaves whose cells are occupied, then settle the distances of
        // the rest.
        LongList blocked = new LongArrayList();
        for (long leaf : plan.leaves()) {
            // Occupied leaf cells are dropped, never cause a veto; only logs can fail the
            // placement.
            if (!plant(level.method_8320(offset(at, origin, leaf)))) {
                blocked.add(leaf);
            }
        }
        plan.removeLeaves(blocked);
        // Distances must be settled after removal, since dropped leaves change each leaf's path to
        // a log.
        Long2IntMap distance = plan.settleLeaves();
        // The seed leaves, picked from the settled canopy.
        LongList seeds = seedLeaves(level, origin, plan, random);

        // Write the logs in the species' wood.
        class_2465 logBlock = set.log().get();
        for (Long2ObjectMap.Entry<class_2350.class_2351> e : plan.logs().long2ObjectEntrySet()) {
            long cell = e.getLongKey();
            class_2338 pos = offset(at, origin, cell);
            WorldGenBlocks.placeTreeBlock(level, pos,
                    logBlock.method_9564().method_11657(class_2465.field_11459, e.getValue()));
            if (class_2338.method_10071(cell) == 0) {
                // Under a base log, these ground blocks become dirt.
                at.method_10098(class_2350.field_11033);
                class_2680 ground = level.method_8320(at);
                if (ground.method_27852(class_2246.field_10219) || ground.method_27852(class_2246.field_10402)) {
                    WorldGenBlocks.placeTreeBlock(level, at, class_2246.field_10566.method_9564());
                }
            }
        }
        // Write the leaves with their settled distance and seed flag.
        class_2680 leaves = set.leaves().get().method_9564();
        for (long leaf : plan.leaves()) {
            // Leaves are written after logs, so the final pass covers any cell both share.
            WorldGenBlocks.placeTreeBlock(level, offset(at, origin, leaf),
                    leaves.method_11657(class_2397.field_11199, distance.get(leaf))
                            .method_11657(SeedLeavesBlock.SEED, seeds.contains(leaf)));
        }

        return true;
    }

    /** Whether the tree may stand on {@code below}: dirt-like ground, or sand for species that grow on it. */
    private boolean ground(class_2680 below) {
        // Sand counts only for species flagged growsOnSand.
        return method_23396(below) || species.growsOnSand() && below.method_26164(class_3481.field_15466);
    }

    /**
     * A cell a log may replace: anything {@link #plant} accepts, this species'
     * own leaves or sapling, or water for shapes whose logs may stand in it.
     */
    private boolean logFits(class_2680 state, WoodSet<?, ?> set) {
        // Own leaves and sapling are allowed so a tree can grow through its own sapling and
        // canopy.
        return plant(state)
                || state.method_27852(set.leaves().get())
                || state.method_27852(set.sapling().get())
                || (shape.logsReplaceWater() && state.method_27852(class_2246.field_10382));
    }

    /**
     * A cell the tree may overwrite: air, or a block that trees may replace,
     * that is not leaves and holds no fluid.
     */
    private static boolean plant(class_2680 state) {
        if (state.method_26215()) {
            return true;
        }
        // Fluid check excludes waterlogged blocks even if the tag allows them.
        return state.method_26164(class_3481.field_44470)
                && !state.method_26164(class_3481.field_15503)
                && state.method_26227().method_15769();
    }

    /**
     * Whether every chunk within 12 blocks of the origin horizontally is
     * present, so a missing chunk vetoes the placement instead of failing
     * mid-build.
     */
    private static boolean chunksPresent(class_5281 level, class_2338 origin) {
        // Example: origin x=20 covers x 8..32, chunks 0 to 2, a 3 by 3 area at most.
        int minChunkX = class_4076.method_18675(origin.method_10263() - TreeShape.MAX_DEPTH);
        int maxChunkX = class_4076.method_18675(origin.method_10263() + TreeShape.MAX_DEPTH);
        int minChunkZ = class_4076.method_18675(origin.method_10260() - TreeShape.MAX_DEPTH);
        int maxChunkZ = class_4076.method_18675(origin.method_10260() + TreeShape.MAX_DEPTH);
        for (int cx = minChunkX; cx <= maxChunkX; cx++) {
            for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
                if (!level.method_8393(cx, cz)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static class_2338.class_2339 offset(class_2338.class_2339 at, class_2338 origin, long cell) {
        // Cell coordinates are relative to origin; the mutable "at" is reused to avoid allocation.
        return at.method_25504(origin, class_2338.method_10061(cell), class_2338.method_10071(cell),
                class_2338.method_10083(cell));
    }

    /**
     * Picks this tree's seed leaves: up to {@link SeedLeaves#count} leaves
     * drawn at random, without replacement, from those facing open air.
     *
     * @return the seed leaf cells; empty when the setting is off
     */
    private static LongList seedLeaves(class_5281 level, class_2338 origin, Blueprint plan, class_5819 random) {
        // The roll is drawn even when the setting is off, before the early return.
        int count = SeedLeaves.count(AncientTreesConfig.get().seedLeaves(), random.method_43057());
        LongList open = new LongArrayList();
        if (count == 0) {
            return open;
        }
        class_2338.class_2339 at = new class_2338.class_2339();
        for (long leaf : plan.leaves()) {
            if (opensToAir(level, origin, plan, leaf, at)) {
                open.add(leaf);
            }
        }
        LongList seeds = new LongArrayList(count);
        // Removing each pick prevents duplicates; stops early if fewer open leaves exist than
        // count.
        while (seeds.size() < count && !open.isEmpty()) {
            seeds.add(open.removeLong(random.method_43048(open.size())));
        }
        return seeds;
    }

    /** Whether a leaf cell has an air neighbor that is not part of the tree itself. */
    private static boolean opensToAir(class_5281 level, class_2338 origin, Blueprint plan, long leaf,
            class_2338.class_2339 at) {
        for (class_2350 d : NEIGHBORS) {
            long next = class_2338.method_10060(leaf, d);
            // Neighbors in the plan don't count, since they will be filled by this tree.
            if (!plan.hasLeaf(next) && !plan.hasLog(next)
                    && level.method_8320(offset(at, origin, next)).method_26215()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "SpeciesTreeFeature[" + species + "]";
    }

}
