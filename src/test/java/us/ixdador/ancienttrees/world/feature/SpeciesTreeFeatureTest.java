/*
 * Places each species' registered feature on small test worlds from TestWorlds.flat or sea(), with
 * one fixed random seed, and checks the result block by block. An accepted placement must leave a
 * log at the origin, dirt under it, and only the species' own leaves, each with a distance
 * property equal to a breadth-first search from the world's logs. Seed leaves must touch air. A
 * refused placement must leave the scanned box exactly as it was. The helpers blocks and distances
 * look only inside a fixed box around the origin column.
 */
package us.ixdador.ancienttrees.world.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static us.ixdador.ancienttrees.TestWorlds.GROUND;
import static us.ixdador.ancienttrees.TestWorlds.flat;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayFIFOQueue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import us.ixdador.ancienttrees.TestFiles;
import us.ixdador.ancienttrees.block.ModBlocks;
import us.ixdador.ancienttrees.block.SeedLeavesBlock;
import us.ixdador.ancienttrees.config.AncientTreesConfig;
import us.ixdador.ancienttrees.fabric.AncientTreesFabric;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.ancienttrees.world.ModFeatures;
import us.ixdador.stope.api.registry.WoodSet;
import us.ixdador.stope.api.worldgen.shape.Blueprint;

/** Trees placed through each species' registered feature, on a flat world. */
class SpeciesTreeFeatureTest {

    /**
     * The trunk's base, one block above GROUND, where the flat worlds' surface block lies.
     */
    private static final class_2338 ORIGIN = new class_2338(0, GROUND + 1, 0);
    /**
     * Used by every placement and by the plan rebuilt in
     * takenLeafCellsAreDroppedAndTheTreeStillGrows, so the random draws repeat.
     */
    private static final long SEED = 42;
    /**
     * Height of the dirt floor laid by sea(); water fills SEABED + 1 up to GROUND.
     */
    private static final int SEABED = 50;

    @BeforeAll
    static void startTheMod() throws IOException {
        // Removing any saved config before start makes the mod begin from its defaults, which the
        // seed count check relies on.
        Files.deleteIfExists(AncientTreesConfig.file().path());
        new AncientTreesFabric().onInitialize();
    }

    @ParameterizedTest
    @EnumSource(Species.class)
    void eachSpeciesGrowsItsTreeOnGrass(Species species) {
        class_3218 level = flat(class_2246.field_10219);

        // place returns whether the feature grew; true means the site was accepted.
        assertTrue(place(species, level, ORIGIN));

        WoodSet<?, ?> set = ModBlocks.of(species);
        assertTrue(level.method_8320(ORIGIN).method_27852(set.log().get()));
        // The grass under the trunk is expected to have become dirt.
        assertTrue(level.method_8320(ORIGIN.method_10074()).method_27852(class_2246.field_10566));
        Map<class_2338, class_2680> leaves = blocks(level, class_2397.class);
        assertFalse(leaves.isEmpty());
        int seeds = 0;
        // Distances come from the logs actually in the world, not from the plan.
        Long2IntMap distance = distances(level, set.log().get());
        for (Map.Entry<class_2338, class_2680> leaf : leaves.entrySet()) {
            assertTrue(leaf.getValue().method_27852(set.leaves().get()), leaf::toString);
            // A leaf that no log reaches through leaves is expected to read 7, the map's default.
            assertEquals(distance.get(leaf.getKey().asLong()), leaf.getValue().getValue(class_2397.field_11199),
                    leaf::toString);
            if (leaf.getValue().getValue(SeedLeavesBlock.SEED)) {
                seeds++;
                // At least one of its six neighbours must be air.
                assertTrue(opensToAir(level, leaf.getKey()), leaf::toString);
            }
        }
        // The default setting is 1; a lucky roll adds one or two.
        assertTrue(seeds >= 1 && seeds <= 3, "seeds: " + seeds);
    }

    @Test
    void withSeedLeavesOffNoLeafHoldsASeed() throws IOException {
        // The finally block writes the default settings back, so later tests, which share the mod
        // started once, see seed leaves again.
        TestFiles.settings(Map.of("seedLeaves", 0));
        try {
            class_3218 level = flat(class_2246.field_10219);
            assertTrue(place(Species.NUCIS, level, ORIGIN));
            assertFalse(blocks(level, class_2397.class).values().stream()
                    .anyMatch(leaf -> leaf.getValue(SeedLeavesBlock.SEED)));
        } finally {
            TestFiles.settings(Map.of());
        }
    }

    @Test
    void aSiteThatDoesNotFitIsRefusedUntouched() {
        // Sand is ground only for the species that grow on it.
        assertRefused(Species.ACEMUS, flat(class_2246.SAND), ORIGIN);
        // Each species gets a fresh sand world, since a successful placement changes the one it is
        // given.
        for (Species species : new Species[] {Species.DELNAS, Species.KIPARIS, Species.SALYX}) {
            assertTrue(place(species, flat(class_2246.SAND), ORIGIN), species::toString);
        }
        // Too near the top of the world: 64 + 40 reaches a build height of 104.
        class_3218 low = new class_3218(-2, 2, 0, 104);
        // Only the block under the origin is grass, so this refusal comes from the height limit,
        // not from the ground.
        low.method_8652(ORIGIN.method_10074(), class_2246.field_10219.method_9564(), 3);
        assertRefused(Species.ACEMUS, low, ORIGIN);
        // The chunk 12 blocks east of x = 36 is missing.
        assertRefused(Species.ACEMUS, flat(class_2246.field_10219), new class_2338(36, GROUND + 1, 0));
        // Every shape has trunk logs straight above its origin.
        class_3218 blocked = flat(class_2246.field_10219);
        // Stone two blocks above the origin lies in the trunk's path.
        blocked.method_8652(ORIGIN.offset(0, 2, 0), class_2246.STONE.method_9564(), 3);
        assertRefused(Species.ACEMUS, blocked, ORIGIN);
    }

    @Test
    void cedrumSinksToTheSeabedAndItsLogsStandInWater() {
        // CEDRUM starts at the usual ORIGIN, on the water's surface; a log found at SEABED + 1
        // shows it moved down.
        class_3218 level = sea();
        assertTrue(place(Species.CEDRUM, level, ORIGIN));
        class_2248 log = ModBlocks.of(Species.CEDRUM).log().get();
        class_2338 seabed = new class_2338(0, SEABED + 1, 0);
        assertTrue(level.method_8320(seabed).method_27852(log));
        // A log three blocks higher, still in the water column, shows trunk logs took the place of
        // water.
        assertTrue(level.method_8320(seabed.offset(0, 3, 0)).method_27852(log));
        // No leaf stands in water: those cells were dropped.
        assertFalse(blocks(level, class_2397.class).keySet().stream().anyMatch(pos -> pos.method_10264() <= GROUND));
    }

    @Test
    void onlySomeSpeciesLogsReplaceWater() {
        class_2338 seabed = new class_2338(0, SEABED + 1, 0);
        // Here the origin sits directly on the seabed; a log two blocks up, inside the water,
        // shows these species' logs replace water.
        for (Species species : new Species[] {Species.KULIST, Species.KIPARIS}) {
            class_3218 level = sea();
            assertTrue(place(species, level, seabed), species::toString);
            assertTrue(level.method_8320(seabed.offset(0, 2, 0))
                    .method_27852(ModBlocks.of(species).log().get()), species::toString);
        }
        // ACEMUS on the same seabed site is refused and leaves the world as it was.
        assertRefused(Species.ACEMUS, sea(), seabed);
    }

    @Test
    void takenLeafCellsAreDroppedAndTheTreeStillGrows() {
        class_3218 level = flat(class_2246.field_10219);
        // The feature plans with the first draws of its random source, so the same seed gives this plan.
        Blueprint plan = TreeShapes.of(Species.KULIST).plan(class_5819.create(SEED));
        Set<class_2338> taken = new HashSet<>();
        // Only the first 10 leaves in the plan's list order are taken.
        for (long leaf : plan.leaves()) {
            if (taken.size() < 10) {
                // Each packed key is unpacked to x, y, z offsets and moved to the origin.
                taken.add(ORIGIN.offset(class_2338.method_10061(leaf), class_2338.method_10071(leaf),
                        class_2338.method_10083(leaf)));
            }
        }
        for (class_2338 pos : taken) {
            // Stone fills those cells before placement, so the feature finds them taken.
            level.method_8652(pos, class_2246.STONE.method_9564(), 3);
        }

        assertTrue(place(Species.KULIST, level, ORIGIN));

        for (class_2338 pos : taken) {
            // The stone survives: the feature dropped those leaves instead of overwriting them.
            assertTrue(level.method_8320(pos).method_27852(class_2246.STONE), pos::toString);
        }
        Long2IntMap distance = distances(level, ModBlocks.of(Species.KULIST).log().get());
        // Dropped leaves can cut paths between leaves, so every remaining distance is checked
        // again against the world.
        blocks(level, class_2397.class).forEach((pos, leaf) ->
                assertEquals(distance.get(pos.asLong()), leaf.getValue(class_2397.field_11199), pos::toString));
    }

    private static void assertRefused(Species species, class_3218 level, class_2338 origin) {
        // Air cells are left out of the map, so a block placed into air also shows as a
        // difference.
        Map<class_2338, class_2680> before = blocks(level, class_2248.class);
        assertFalse(place(species, level, origin), species::toString);
        assertEquals(before, blocks(level, class_2248.class));
    }

    /** Dirt at the seabed and water up to the ground's height. */
    private static class_3218 sea() {
        // Starts from a dirt flat, then each column with x and z from -32 to 47 gets a dirt floor
        // at SEABED and water from SEABED + 1 to GROUND.
        class_3218 level = flat(class_2246.field_10566);
        for (int x = -32; x < 48; x++) {
            for (int z = -32; z < 48; z++) {
                level.method_8652(new class_2338(x, SEABED, z), class_2246.field_10566.method_9564(), 3);
                for (int y = SEABED + 1; y <= GROUND; y++) {
                    level.method_8652(new class_2338(x, y, z), class_2246.field_10382.method_9564(), 3);
                }
            }
        }
        return level;
    }

    /** Every leaf's distance to the nearest log through leaves, 7 at most. */
    private static Long2IntMap distances(class_3218 level, class_2248 log) {
        Long2IntMap distance = new Long2IntOpenHashMap();
        // Positions never reached read as 7, the most a leaf can be from a log.
        distance.defaultReturnValue(7);
        LongArrayFIFOQueue queue = new LongArrayFIFOQueue();
        // Every log inside the scanned box is a source at distance 0; the search spreads only into
        // leaf blocks.
        for (class_2338 pos : blocks(level, class_2248.class).keySet()) {
            if (level.method_8320(pos).method_27852(log)) {
                distance.put(pos.asLong(), 0);
                queue.enqueue(pos.asLong());
            }
        }
        while (!queue.isEmpty()) {
            long at = queue.dequeueLong();
            for (class_2350 dir : class_2350.values()) {
                long next = class_2338.method_10060(at, dir);
                class_2680 state = level.method_8320(new class_2338(class_2338.method_10061(next),
                        class_2338.method_10071(next), class_2338.method_10083(next)));
                // Breadth-first order gives each leaf its shortest distance on first reach. A leaf
                // at 7 spreads no further, so in a straight row of 9 leaves from a log, leaves 1
                // to 7 get their own counts and leaf 8 reads 7 from the default.
                if (state.method_26204() instanceof class_2397 && !distance.containsKey(next)
                        && distance.get(at) < 7) {
                    distance.put(next, distance.get(at) + 1);
                    queue.enqueue(next);
                }
            }
        }
        return distance;
    }

    private static boolean opensToAir(class_3218 level, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            // Steps one block along each of the six directions and returns true at the first
            // neighbour that passes the check; false only if none does.
            if (level.method_8320(pos.offset(dir.getStepX(), dir.getStepY(), dir.getStepZ())).method_26215()) {
                return true;
            }
        }
        return false;
    }

    private static boolean place(Species species, class_3218 level, class_2338 origin) {
        // A fresh random source from SEED on each call makes the same species at the same site
        // plan the same tree every time.
        return ModFeatures.of(species).get().method_13151(new class_5821<>(level, class_5819.create(SEED), origin));
    }

    /** The blocks of a kind near the origin, by position. */
    private static Map<class_2338, class_2680> blocks(class_3218 level, Class<? extends class_2248> kind) {
        Map<class_2338, class_2680> found = new HashMap<>();
        // The box spans x and z from -14 to 14 and y from GROUND - 2 to GROUND + 44; blocks
        // outside it are not seen by any check.
        for (int x = -14; x <= 14; x++) {
            for (int z = -14; z <= 14; z++) {
                for (int y = GROUND - 2; y < GROUND + 45; y++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = level.method_8320(pos);
                    // States for which method_26215 holds are skipped even when their block
                    // matches kind.
                    if (kind.isInstance(state.method_26204()) && !state.method_26215()) {
                        found.put(pos, state);
                    }
                }
            }
        }
        return found;
    }
}
