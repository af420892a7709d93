/*
 * Launches the Fabric client and checks what the client init registers with the stope client APIs:
 * cutout blocks, leaf colour providers, the tab icon, the settings screen and the built-in pack. A
 * second test gathers every translation key the code builds and requires an entry for each in
 * en_us.json. Both tests read the state that startClient leaves.
 */
package us.ixdador.ancienttrees.fabric.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.loader.FabricLauncher;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.ModConstants;
import us.ixdador.ancienttrees.recipeviewer.SaplingInfo;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.stope.api.client.BuiltinPacks;
import us.ixdador.stope.api.client.config.ConfigScreens;
import us.ixdador.stope.api.client.config.SettingsScreen;
import us.ixdador.stope.api.client.render.BlockRendering;
import us.ixdador.stope.api.client.render.CreativeTabIcons;
import us.ixdador.stope.api.recipeviewer.RecipeViewers;

/** The client init, started the way the Fabric loader starts a client: main, then client entrypoints. */
class FabricClientStartTest {

    @BeforeAll
    static void startClient() throws Exception {
        // Runs main and then the client entrypoints, once for both tests.
        FabricLauncher.main(new String[] {"client"});
    }

    @Test
    void clientStartRegistersRenderingColorsIconScreenAndPack() {
        // Four cutout ids per species; 13 species give 52. Logs and leaves are not in the set, and
        // comparing sets rules out extras.
        Set<class_2960> cutout = new HashSet<>();
        for (Species s : Species.values()) {
            for (String block : List.of(s.id() + "_sapling", "potted_" + s.id() + "_sapling", s.id() + "_door",
                    s.id() + "_trapdoor")) {
                cutout.add(ModConstants.id(block));
            }
        }
        assertEquals(cutout, BlockRendering.cutoutBlocks());
        assertEquals(52, cutout.size());

        Set<class_2960> colored = new HashSet<>();
        // Exactly these seven species' leaves have colour providers, and the block and item maps
        // hold the same keys.
        for (String id : List.of("acemus", "kulist", "lepidos", "lata", "nucis", "pteris", "tuopa")) {
            colored.add(ModConstants.id(id + "_leaves"));
        }
        assertEquals(colored, BlockRendering.blockColors().keySet());
        assertEquals(colored, BlockRendering.itemColors().keySet());

        // The tab's icon texture is icon.png in the mod's namespace. The next line checks that the
        // resource actually exists.
        assertEquals(Optional.of(ModConstants.id("icon.png")), CreativeTabIcons.textureOf(ModConstants.id("ancienttrees")));
        assertNotNull(getClass().getResource("/assets/ancienttrees/icon.png"));
        assertInstanceOf(SettingsScreen.class, ConfigScreens.open("ancienttrees", null).orElseThrow());

        BuiltinPacks.Pack pack = BuiltinPacks.pack("ancienttrees_32x").orElseThrow();
        assertEquals("resourcepacks/ancienttrees_32x", pack.folder());
        // The cast exposes the translation key and style; the style must hold only
        // class_124.field_1065.
        class_5250 title = (class_5250) pack.title();
        assertEquals("pack.ancienttrees.ancienttrees_32x", title.key());
        assertEquals(Set.of(class_124.field_1065), title.style());
    }

    @Test
    void everySaplingHasItsInfoLinesAndEveryKeyTheCodeBuildsHasAnEnglishLine() throws Exception {
        List<String> keys = new ArrayList<>();
        for (Species s : Species.values()) {
            // getString gives each line's key here, so the lines can be compared with
            // SaplingInfo's keys and then checked against the lang file.
            List<String> lines = RecipeViewers.lines(ModConstants.id(s.id() + "_sapling")).stream()
                    .map(class_2561::getString).toList();
            // Each sapling has three lines in this order: biomes, loot, then seed leaves.
            assertEquals(List.of(SaplingInfo.biomesKey(s), SaplingInfo.LOOT_KEY, SaplingInfo.SEED_LEAF_KEY), lines);
            keys.addAll(lines);
        }
        // A block item is named by its block; the boats are plain items.
        for (class_2960 id : class_7923.BLOCK.keySet()) {
            // Only the mod's own namespace counts, so game blocks are not checked against this
            // lang file.
            if (id.getNamespace().equals(ModConstants.MOD_ID)) {
                keys.add("block.ancienttrees." + id.getPath());
            }
        }
        for (class_2960 id : class_7923.ITEM.keySet()) {
            // Items that share an id with a block take the block's key, so only items without such
            // a block, the boats, get an item key.
            if (id.getNamespace().equals(ModConstants.MOD_ID) && class_7923.BLOCK.get(id) == null) {
                keys.add("item.ancienttrees." + id.getPath());
            }
        }
        // The tab's name gives its key, the same TITLE_KEY that FabricStartTest checks.
        keys.add(class_7923.CREATIVE_MODE_TAB.get(ModConstants.id("ancienttrees")).getDisplayName().getString());
        keys.add(BuiltinPacks.pack("ancienttrees_32x").orElseThrow().title().getString());
        SettingsScreen screen = (SettingsScreen) ConfigScreens.open("ancienttrees", null).orElseThrow();
        keys.add(screen.getTitle().getString());
        // Every screen entry's label is a key, including each species toggle.
        screen.entries().forEach(entry -> keys.add(entry.label()));

        JsonObject lang;
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/assets/ancienttrees/lang/en_us.json"),
                StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Comparing with an empty list, rather than asserting true, makes a failure name each
        // missing key.
        assertEquals(List.of(), keys.stream().filter(key -> !lang.has(key)).toList());
    }
}
