/*
 * Checks the leaf colour providers that the client init registers. blockColor and itemColor fetch
 * a provider by "<species id>_leaves" and call it with the leaves' default state. texel rebuilds
 * the colour a test colormap holds at a coordinate, so expected values are derived rather than
 * written out. Tests that set a current client level rely on leaveTheLevel clearing it afterwards.
 */
package us.ixdador.ancienttrees.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;

import net.fabricmc.loader.FabricLauncher;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.ModConstants;
import us.ixdador.ancienttrees.block.ModBlocks;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.stope.api.client.render.BlockRendering;
import us.ixdador.stope.api.client.render.Colormap;

/**
 * Leaf colours as the client init registers them. The test resources put their own colormaps before
 * the mod's flat placeholders: acemus and kulist are 20x12 maps whose red is the column and green the
 * row, so a colour names the texel it came from; lepidos is not a PNG at all.
 */
class LeafColorsTest {

    /**
     * Must match the size of the 20x12 test colormaps, because texel wraps coordinates by these
     * values.
     */
    private static final int WIDTH = 20;
    private static final int HEIGHT = 12;

    @BeforeAll
    static void startClient() throws Exception {
        // Starts the client once, which runs the init that registers the providers.
        FabricLauncher.main(new String[] {"client"});
    }

    @AfterEach
    void leaveTheLevel() {
        // Without this reset, a level set by the acemus test would stay current, and later
        // no-world calls would see its day.
        class_638.setCurrent(null);
    }

    @Test
    void acemusReadsItsColormapAtThePositionShiftedByTheDay() {
        // Both coordinates fall outside the map (u = 56, v = -16 on day 0), so they must wrap.
        class_2338 pos = new class_2338(-2, 70, 7);
        int noWorld = blockColor(Species.ACEMUS, pos);
        // The argument acts as the level's time: 100 falls on day 0 and 3 * 24000 + 100 on day 3.
        // blockColor passes a null level, so the provider must read this current level itself.
        class_638.setCurrent(new class_638(100));
        int day0 = blockColor(Species.ACEMUS, pos);
        class_638.setCurrent(new class_638(3 * 24000 + 100));
        int day3 = blockColor(Species.ACEMUS, pos);

        assertEquals(texel(ColormapCoords.acemusU(7, 0), ColormapCoords.acemusV(-2, 0)), day0);
        assertEquals(texel(ColormapCoords.acemusU(7, 3), ColormapCoords.acemusV(-2, 3)), day3);
        assertNotEquals(day0, day3);
        // With no current level the provider gives the same colour as on day 0.
        assertEquals(day0, noWorld);
    }

    @Test
    void kulistVariesAlongTheDiagonal() {
        class_2338 pos = new class_2338(1, 64, 5);
        int here = blockColor(Species.KULIST, pos);
        int above = blockColor(Species.KULIST, new class_2338(1, 65, 5));

        // For kulist, u comes from z and y and v from x and y, so moving only in y changes the
        // colour, as the next assertion shows.
        assertEquals(texel(ColormapCoords.diagonalU(5, 64), ColormapCoords.diagonalV(1, 64)), here);
        assertNotEquals(here, above);
        // One step up and one step back in x and z stays on the same diagonal.
        assertEquals(here, blockColor(Species.KULIST, new class_2338(0, 65, 4)));
    }

    @Test
    void itemsAndNullPositionsUseTheColormapCentre() {
        for (Species s : List.of(Species.ACEMUS, Species.KULIST)) {
            // 128 wraps to column 128 mod 20 = 8 and row 128 mod 12 = 8, so the expected colour is
            // 0x080800. This is used both for items and for a null position.
            assertEquals(texel(128, 128), itemColor(s), s.id());
            assertEquals(texel(128, 128), blockColor(s, null), s.id());
        }
    }

    @Test
    void aColormapThatCannotBeReadGivesTheFallbackColour() {
        // The lepidos map cannot be decoded, so block and item colour both give one fixed
        // fallback. The next line shows that Colormap.of returns its second argument when the file
        // is missing.
        assertEquals(0x378C7D, blockColor(Species.LEPIDOS, new class_2338(1, 64, 5)));
        assertEquals(0x378C7D, itemColor(Species.LEPIDOS));
        assertEquals(0x123456, Colormap.of(ModConstants.id("textures/colormap/missing.png"), 0x123456).color(0, 0));
    }

    @Test
    void lataNucisPterisAndTuopaFollowTheFoliageColour() {
        // This level answers 0x300000 plus x, so at x = 3 it gives 0x300003. The check therefore
        // proves that these four species pass the level's colour through unchanged.
        class_1920 level = pos -> 0x300000 + pos.method_10263();
        for (Species s : List.of(Species.LATA, Species.NUCIS, Species.PTERIS, Species.TUOPA)) {
            class_2680 state = ModBlocks.of(s).leaves().get().method_9564();
            assertEquals(0x300003, color(s).getColor(state, level, new class_2338(3, 64, 5), 0), s.id());
            // With no level and no position, these species give the same fixed colour their items
            // use.
            assertEquals(0x48B518, color(s).getColor(state, null, null, 0), s.id());
            assertEquals(0x48B518, itemColor(s), s.id());
        }
    }

    private static int texel(int u, int v) {
        // Puts column u in the red byte and row v in the green byte, with blue 0. floorMod keeps
        // negative values in range: u = 56, v = -16 gives 16 and 8, so 0x100800.
        return Math.floorMod(u, WIDTH) << 16 | Math.floorMod(v, HEIGHT) << 8;
    }

    private static net.minecraft.class_322 color(Species s) {
        return BlockRendering.blockColors().get(ModConstants.id(s.id() + "_leaves"));
    }

    private static int blockColor(Species s, class_2338 pos) {
        // The level argument is null, so a species that varies by day can only get the day from
        // the current client level.
        return color(s).getColor(ModBlocks.of(s).leaves().get().method_9564(), null, pos, 0);
    }

    private static int itemColor(Species s) {
        return BlockRendering.itemColors().get(ModConstants.id(s.id() + "_leaves"))
                .getColor(new class_1799(ModBlocks.of(s).leaves().get()), 0);
    }
}
