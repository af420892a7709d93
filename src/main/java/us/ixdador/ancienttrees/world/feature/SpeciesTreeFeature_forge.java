package us.ixdador.ancienttrees.world.feature;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.util.Iterator;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import us.ixdador.ancienttrees.block.ModBlocks_forge;
import us.ixdador.ancienttrees.block.SeedLeavesBlock_forge;
import us.ixdador.ancienttrees.config.AncientTreesConfig;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.stope.api.block.BlockPlacement;
import us.ixdador.stope.api.registry.WoodSet;
import us.ixdador.stope.api.worldgen.WorldGenBlocks;
import us.ixdador.stope.api.worldgen.shape.Blueprint;

/**
 * Generates one AncientTrees tree into the world. {@link #m_142674_} plans a {@link Blueprint} with the
 * species' {@link TreeShape_forge shape}, rejects the site when it does not fit, and otherwise writes it:
 * <ol>
 * <li>bail out if the location is not suitable ground, too close to build height, or not loaded;</li>
 * <li>plan the blueprint and check that every log fits; leaves that do not fit are dropped;</li>
 * <li>settle the leaves' distances and pick the seed leaves;</li>
 * <li>place the trunk and branches, then the leaves.</li>
 * </ol>
 */
public final class SpeciesTreeFeature_forge extends Feature<NoneFeatureConfiguration> {

    /** All six neighbours, for the check whether a leaf opens onto air. */
    private static final Direction[] NEIGHBORS = Direction.values();

    private final Species species;
    private final TreeShape_forge shape;

    public SpeciesTreeFeature_forge(Species species, TreeShape_forge shape) {
        super(NoneFeatureConfiguration.f_67815_);
        this.species = Objects.requireNonNull(species, "species");
        this.shape = Objects.requireNonNull(shape, "shape");
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();

        if (shape.sinksThroughWater()) {
            // The loop stops at the world's minimum build height, so a water column reaching the
            // bottom never walks the origin out of the world.
            while (origin.m_123342_() > level.m_141937_() && level.m_6425_(origin.m_7495_()).m_205070_(FluidTags.f_13131_)) {
                origin = origin.m_7495_();
            }
        }

        // The ground test runs after sinking, so a water-sinking shape is judged by the block
        // under the water, not by the water itself.
        if (!ground(level.m_8055_(origin.m_7495_()))) {
            return false;
        }
        // A plan can reach MAX_HEIGHT blocks above the origin, so a tree that could poke through
        // the build limit is refused before any block is checked or written.
        if (origin.m_123342_() + TreeShape_forge.MAX_HEIGHT >= level.m_151558_()) {
            return false;
        }
        // Checked before planning so no random draws or lookups are spent on a site that cannot be
        // written.
        if (!chunksPresent(level, origin)) {
            return false;
        }

        WoodSet<?, ?> set = ModBlocks_forge.of(species);
        Blueprint plan = shape.plan(random);

        // Every log needs room, and every bottom log needs a sturdy block beneath it; otherwise the
        // tree does not grow here. Leaves that would land on an occupied block are dropped instead.
        BlockPos.MutableBlockPos at = new BlockPos.MutableBlockPos();
        // All logs are checked before anything is placed, so a refused site leaves the world
        // untouched.
        for (long log : plan.logs().keySet()) {
            if (!logFits(level.m_8055_(offset(at, origin, log)), set)) {
                return false;
            }
            // A relative y of 0 marks a bottom log; after the check, at points one block below it.
            if (BlockPos.m_122008_(log) == 0) {
                at.m_122173_(Direction.DOWN);
                if (!BlockPlacement.sturdyTop(level, at)) {
                    return false;
                }
            }
        }
        // Blocked leaves are gathered first and removed afterwards, since removing them while
        // iterating the plan's leaf set would disturb the loop.
        LongList blocked = new LongArrayList();
        for (long leaf : plan.leaves()) {
            if (!plant(level.m_8055_(offset(at, origin, leaf)))) {
                blocked.add(leaf);
            }
        }
        plan.removeLeaves(blocked);

        // Settle the distances on the final leaf set, then pick which leaves bear a seed.
        Long2IntMap distance = plan.settleLeaves();
        // Seeds are chosen from the final leaf set, so a dropped leaf can never be picked.
        LongList seeds = seedLeaves(level, origin, plan, random);

        // Trunk and branches first. Grass or mycelium under a bottom log becomes dirt; podzol stays.
        RotatedPillarBlock logBlock = set.log().get();
        for (Long2ObjectMap.Entry<Direction.Axis> entry : plan.logs().long2ObjectEntrySet()) {
            long key = entry.getLongKey();
            offset(at, origin, key);
            WorldGenBlocks.placeTreeBlock(level, at, logBlock.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, entry.getValue()));
            // This rewrites at to the block below after the log is placed; the next entry's offset
            // call resets it.
            if (BlockPos.m_122008_(key) == 0) {
                at.m_122173_(Direction.DOWN);
                BlockState ground = level.m_8055_(at);
                if (ground.m_60713_(Blocks.f_50440_) || ground.m_60713_(Blocks.f_50195_)) {
                    WorldGenBlocks.placeTreeBlock(level, at, Blocks.f_50493_.m_49966_());
                }
            }
        }

        // Leaves carry their settled distance and whether they hold a seed.
        BlockState leaves = set.leaves().get().m_49966_();
        for (long leaf : plan.leaves()) {
            WorldGenBlocks.placeTreeBlock(level, offset(at, origin, leaf),
                    leaves.m_61124_(LeavesBlock.f_54418_, distance.get(leaf)).m_61124_(SeedLeavesBlock_forge.SEED, seeds.contains(leaf)));
        }
        return true;
    }

    /** The block a tree can start on: dirt-like ground, or sand for species that grow on it. */
    private boolean ground(BlockState below) {
        return m_159759_(below)
                || species.growsOnSand() && below.m_204336_(BlockTags.f_13029_);
    }

    /**
     * Every chunk within 12 blocks of the origin must be loaded, so the tree is never written into a
     * missing chunk.
     */
    private static boolean chunksPresent(WorldGenLevel level, BlockPos origin) {
        // The ±12 reach matches MAX_DEPTH; for example origin x = 5 gives x from -7 to 17, i.e.
        // chunks -1 to 1, three columns per axis.
        int x0 = SectionPos.m_123171_(origin.m_123341_() - TreeShape_forge.MAX_DEPTH);
        int x1 = SectionPos.m_123171_(origin.m_123341_() + TreeShape_forge.MAX_DEPTH);
        int z0 = SectionPos.m_123171_(origin.m_123343_() - TreeShape_forge.MAX_DEPTH);
        int z1 = SectionPos.m_123171_(origin.m_123343_() + TreeShape_forge.MAX_DEPTH);
        for (int cx = x0; cx <= x1; cx++) {
            for (int cz = z0; cz <= z1; cz++) {
                if (!level.m_7232_(cx, cz)) {
                    return false;
                }
            }
        }
        return true;
    }

    // The blueprint's block sets hold origin-relative positions packed into longs; they are written
    // through a reused mutable position rather than building a new one each time.

    /** Writes an origin-relative key into {@code at} and returns it. No {@code BlockPos} is made. */
    private static BlockPos.MutableBlockPos offset(BlockPos.MutableBlockPos at, BlockPos origin, long rel) {
        // The key holds relative x, y and z; adding them to origin gives the world position, so y
        // can be negative below the origin.
        return at.m_122154_(origin, BlockPos.m_121983_(rel), BlockPos.m_122008_(rel), BlockPos.m_122015_(rel));
    }

    /**
     * A log needs room: anything {@link #plant} accepts, this wood's own leaves or sapling, or water
     * when the shape lets logs replace it.
     */
    private boolean logFits(BlockState state, WoodSet<?, ?> set) {
        // Accepting this wood's own leaves and sapling lets a tree grow over its own sapling or
        // through leaves of the same kind.
        return plant(state) || state.m_60713_(set.leaves().get()) || state.m_60713_(set.sapling().get())
                || shape.logsReplaceWater() && state.m_60713_(Blocks.f_49990_);
    }

    /**
     * Whether a tree block may replace {@code state}: air, or a block trees may replace that is not a
     * leaf block and holds no fluid.
     */
    private static boolean plant(BlockState state) {
        // Leaf blocks and blocks holding fluid are refused, so leaves of other trees and
        // waterlogged blocks stay in place.
        return state.m_60795_() || state.m_204336_(BlockTags.f_278411_) && !state.m_204336_(BlockTags.f_13035_) && state.m_60819_().m_76178_();
    }

    /**
     * Picks the leaves that bear a seed: a {@link SeedLeaves} count of them, chosen at random among the
     * leaves that open onto air.
     */
    private static LongList seedLeaves(WorldGenLevel level, BlockPos origin, Blueprint plan, RandomSource random) {
        // When the count is 0 the leaf scan is skipped entirely.
        int count = SeedLeaves.count(AncientTreesConfig.get().seedLeaves(), random.m_188501_());
        LongList open = new LongArrayList();
        if (count == 0) {
            return open;
        }
        BlockPos.MutableBlockPos at = new BlockPos.MutableBlockPos();
        for (long leaf : plan.leaves()) {
            if (opensToAir(level, origin, plan, leaf, at)) {
                open.add(leaf);
            }
        }
        LongList seeds = new LongArrayList(count);
        // Stops early when fewer open leaves exist than count, so a small crown gets every open
        // leaf as a seed rather than failing.
        while (seeds.size() < count && !open.isEmpty()) {
            // Removing the picked index keeps each leaf from being chosen twice.
            seeds.add(open.removeLong(random.m_188503_(open.size())));
        }
        return seeds;
    }

    // Whether any neighbour of the leaf is air in the world and not part of the planned tree.
    private static boolean opensToAir(WorldGenLevel level, BlockPos origin, Blueprint plan, long leaf, BlockPos.MutableBlockPos at) {
        for (Direction dir : NEIGHBORS) {
            long next = BlockPos.m_121915_(leaf, dir);
            // Neighbours that are planned leaves or logs are skipped, since they will be filled
            // once the tree is placed even if they are air now.
            if (!plan.hasLeaf(next) && !plan.hasLog(next) && level.m_8055_(offset(at, origin, next)).m_60795_()) {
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
