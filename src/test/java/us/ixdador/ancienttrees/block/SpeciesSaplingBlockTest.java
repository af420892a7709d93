/*
 * Tests saplings after the Fabric init has registered the mod's content. Each test builds a flat
 * level from TestWorlds and works at POS, the block just above the ground layer. grow places a
 * sapling there and advances it twice with a seeded random, so every run gives the same tree.
 * sapling looks the block up by "<species id>_sapling", so these tests fail if that registration
 * name changes. startTheMod must run before any test, because both sapling and ModBlocks.of only
 * find content that the init has registered.
 */
package us.ixdador.ancienttrees.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static us.ixdador.ancienttrees.TestWorlds.GROUND;
import static us.ixdador.ancienttrees.TestWorlds.flat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import us.ixdador.ancienttrees.ModConstants;
import us.ixdador.ancienttrees.advancement.ModAdvancements;
import us.ixdador.ancienttrees.fabric.AncientTreesFabric;
import us.ixdador.ancienttrees.species.Species;

/** Saplings as the mod registers them: where they may stand, how they grow, whom they credit. */
class SpeciesSaplingBlockTest {

    /**
     * Shared by every test: x and z are 0, one above GROUND, and the offsets the tests add stay
     * inside the 80 by 80 area that flat fills.
     */
    private static final class_2338 POS = new class_2338(0, GROUND + 1, 0);

    @BeforeAll
    static void startTheMod() {
        // Runs once for the whole class. Registry lookups made before this point would find none
        // of the mod's blocks.
        new AncientTreesFabric().onInitialize();
    }

    @Test
    void saplingsStandOnDirtAndThoseThatGrowOnSandOnSand() {
        class_3218 level = flat(class_2246.field_10219);
        // The whole layer is field_10219. These two placements swap the ground under x = 1 and x =
        // 2, so POS, POS+1 and POS+2 each stand on a different block.
        level.method_8652(POS.offset(1, -1, 0), class_2246.field_10566.method_9564(), 3);
        level.method_8652(POS.offset(2, -1, 0), class_2246.SAND.method_9564(), 3);
        SpeciesSaplingBlock acemus = sapling(Species.ACEMUS);

        assertTrue(acemus.canSurvive(acemus.method_9564(), level, POS));
        assertTrue(acemus.canSurvive(acemus.method_9564(), level, POS.offset(1, 0, 0)));
        // Acemus may not stand over sand at x = 2, but each species in the loop below may.
        assertFalse(acemus.canSurvive(acemus.method_9564(), level, POS.offset(2, 0, 0)));
        for (Species species : List.of(Species.DELNAS, Species.KIPARIS, Species.SALYX)) {
            assertTrue(sapling(species).canSurvive(sapling(species).method_9564(), level, POS.offset(2, 0, 0)));
        }
    }

    @ParameterizedTest
    @EnumSource(Species.class)
    void aSaplingAdvancedTwiceGrowsItsTreeUnlessItIsBlocked(Species species) {
        // The log is looked up before growing, because a grown tree's bottom log replaces the
        // sapling at POS.
        class_2248 log = ModBlocks.of(species).log().get();
        class_3218 level = flat(class_2246.field_10219);
        grow(level, species);
        assertTrue(level.method_8320(POS).method_27852(log));

        class_3218 blocked = flat(class_2246.field_10219);
        // A stone block one above the sapling leaves the tree no room. grow must then leave the
        // sapling in place, which is what the check below expects.
        blocked.method_8652(POS.offset(0, 1, 0), class_2246.STONE.method_9564(), 3);
        grow(blocked, species);
        assertTrue(blocked.method_8320(POS).method_27852(sapling(species)));
    }

    @Test
    void aGrownTreeCreditsThePlayersNearIt() throws IOException {
        class_3218 level = flat(class_2246.field_10219);
        // Only near is credited: it stands 10 blocks out in x and far stands 20, so the credit
        // radius lies between the two. spectator, built with true, stays uncredited even though it
        // is only 1 block away.
        class_3222 near = new class_3222(10.5, GROUND + 1, 0.5, false);
        class_3222 far = new class_3222(20.5, GROUND + 1, 0.5, false);
        class_3222 spectator = new class_3222(1.5, GROUND + 1, 0.5, true);
        level.method_18456().addAll(List.of(near, far, spectator));

        grow(level, Species.LATA);

        // The criterion pairs the trigger id grew_tree with the grown species' id, and near
        // receives exactly one such entry.
        assertEquals(List.of(new class_3222.Criterion(ModConstants.id("grew_tree"), ModConstants.id("lata"))),
                near.criteria());
        assertTrue(far.criteria().isEmpty());
        assertTrue(spectator.criteria().isEmpty());
        // The advancement for growing a tree listens to that trigger.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream(
                "/data/ancienttrees/advancements/grow_ancient_tree.json"), StandardCharsets.UTF_8)) {
            // Ties the data file to the code. The trigger named in grow_ancient_tree.json must
            // equal ModAdvancements.GREW_TREE's id, so renaming only one side fails here.
            assertEquals(ModAdvancements.GREW_TREE.id().toString(), JsonParser.parseReader(in).getAsJsonObject()
                    .getAsJsonObject("criteria").getAsJsonObject("grew_tree").get("trigger").getAsString());
        }
    }

    /**
     * Seed 7 makes both advances repeatable. The state at POS is read again on each pass because
     * the first call may change it. The cast on the second pass holds only while the block at POS
     * is still a sapling.
     */
    private static void grow(class_3218 level, Species species) {
        level.method_8652(POS, sapling(species).method_9564(), 3);
        class_5819 random = class_5819.create(7);
        for (int i = 0; i < 2; i++) {
            ((class_2473) level.method_8320(POS).method_26204()).method_10507(level, POS, level.method_8320(POS), random);
        }
    }

    /**
     * The cast requires the registered entry to be a SpeciesSaplingBlock. FabricStartTest checks
     * that the same id is registered.
     */
    private static SpeciesSaplingBlock sapling(Species species) {
        return (SpeciesSaplingBlock) class_7923.BLOCK.get(ModConstants.id(species.id() + "_sapling"));
    }
}
