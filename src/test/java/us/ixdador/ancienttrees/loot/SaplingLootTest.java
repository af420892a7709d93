/*
 * Tests sapling loot through LootAdditions. Before each check, TestFiles.settings rewrites the
 * settings file. Draws fixes every random outcome. tableRolls lists the chest tables added to the
 * simple dungeon, brushed simulates brushing the desert well, and SaplingLoot.inLoot and pick are
 * called directly. The last test reads each species' loot-table JSON.
 */
package us.ixdador.ancienttrees.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.TestFiles;
import us.ixdador.ancienttrees.block.ModBlocks;
import us.ixdador.ancienttrees.config.AncientTreesConfig;
import us.ixdador.ancienttrees.fabric.AncientTreesFabric;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.stope.api.loot.LootAdditions;

/** Sapling loot as the mod registers it, read the way the game rolls a chest or brushes a block. */
class SaplingLootTest {

    @BeforeAll
    static void start() {
        // The init registers the loot additions, which read the current settings when they are
        // rolled.
        new AncientTreesFabric().onInitialize();
    }

    @Test
    void theSimpleDungeonRollsTheSaplingTableOfEachLootableSpecies() throws IOException {
        // An empty map writes the plain defaults, overwriting whatever an earlier test left.
        TestFiles.settings(Map.of());
        // One chest table per species in Species order; tableRolls must keep that order.
        List<class_2960> all = Arrays.stream(Species.values()).map(SaplingLoot::chestTable).toList();
        assertEquals(all, LootAdditions.tableRolls(class_39.field_356));

        TestFiles.settings(Map.of("loot", false));
        // With the loot switch off, no species table is added.
        assertEquals(List.of(), LootAdditions.tableRolls(class_39.field_356));

        TestFiles.settings(Map.of("species.acemus", "off", "species.tuopa", "off"));
        // Acemus is first and tuopa last in Species order, so subList(1, 12) holds the 11 species
        // left.
        assertEquals(all.subList(1, 12), LootAdditions.tableRolls(class_39.field_356));
    }

    @Test
    void brushingTheDesertWellUnderTwoPercentYieldsASaplingOfAnEnabledSpecies() throws IOException {
        TestFiles.settings(Map.of());
        // 0.01 is under the 2% chance and the int draw 0 picks the first enabled species, acemus,
        // as a single sapling.
        class_1799 stack = LootAdditions.brushed(class_39.field_43353, new Draws(0.01f, 0)).orElseThrow();
        assertEquals(ModBlocks.of(Species.ACEMUS).sapling().get().asItem(), stack.method_7909());
        assertEquals(1, stack.method_7947());
        // At 0.03 the chance fails, so nothing is added at all.
        assertEquals(Optional.empty(), LootAdditions.brushed(class_39.field_43353, new Draws(0.03f, 0)));

        TestFiles.settings(Arrays.stream(Species.values())
                .collect(Collectors.toMap(s -> "species." + s.id(), s -> "off")));
        // With every species off, the chance still passes but there is nothing to pick, so the
        // result is an empty stack rather than an empty Optional.
        assertTrue(LootAdditions.brushed(class_39.field_43353, new Draws(0.01f, 0)).orElseThrow().method_7960());
    }

    @Test
    void inLootNeedsTheSwitchAndTheSpeciesOwnModeButNotNaturalGeneration() throws IOException {
        AncientTreesConfig config = TestFiles.settings(Map.of("naturalGeneration", false, "species.lata", "off"));
        // Lata is out because its own mode is off, even though naturalGeneration is false for
        // every species.
        assertFalse(SaplingLoot.inLoot(config, Species.LATA));
        assertTrue(SaplingLoot.inLoot(config, Species.ACEMUS));
    }

    @Test
    void pickDrawsAmongTheLootableSpeciesOnly() throws IOException {
        AncientTreesConfig config = TestFiles.settings(Map.of("species.acemus", "off", "species.tuopa", "off"));
        Draws first = new Draws(0, 0);
        // With two species off, 11 remain: pick asks for a bound of 11, draw 0 gives cedrum and
        // draw 10 gives salyx, the first and last remaining.
        assertEquals(Optional.of(Species.CEDRUM), SaplingLoot.pick(config, first));
        assertEquals(List.of(11), first.bounds);
        assertEquals(Optional.of(Species.SALYX), SaplingLoot.pick(config, new Draws(0, 10)));
    }

    @Test
    void eachSpeciesTablesDropItsOwnSaplingAndTheLeavesOnlyFromASeed() throws IOException {
        for (Species s : Species.values()) {
            // The sapling's item id, quoted the way the table JSON writes its name entry.
            String sapling = "\"name\":\"" + class_7923.ITEM.getKey(ModBlocks.of(s).sapling().get().asItem()) + "\"";
            String chest = TestFiles.data("loot_tables/" + SaplingLoot.chestTable(s).getPath()).toString();
            assertTrue(chest.contains(sapling), chest);
            class_2960 leavesId = ModBlocks.of(s).leaves().id();
            String leaves = TestFiles.data("loot_tables/blocks/" + leavesId.getPath()).toString();
            // The leaves table must drop the sapling only from its own block with seed true, the
            // property that SeedLeavesBlock adds.
            assertTrue(leaves.contains(sapling) && leaves.contains("\"block\":\"" + leavesId + "\"")
                    && leaves.contains("\"seed\":\"true\""), leaves);
        }
    }

    /** A random source that draws the given float and int, and keeps the bounds it is asked for. */
    private static final class Draws implements class_5819 {
        private final float chance;
        private final int n;
        /**
         * Each bound passed to method_43048, in call order.
         */
        private final List<Integer> bounds = new ArrayList<>();

        Draws(float chance, int n) {
            this.chance = chance;
            this.n = n;
        }

        @Override
        public int method_43048(int bound) {
            // Returns n whatever the bound is, so a test must keep n below every bound it expects.
            bounds.add(bound);
            return n;
        }

        @Override
        public boolean method_43056() {
            // Fixed, so every boolean draw is predictable.
            return false;
        }

        @Override
        public float method_43057() {
            // Every float draw returns chance, which the brushing test sets either side of 2%.
            return chance;
        }
    }
}
