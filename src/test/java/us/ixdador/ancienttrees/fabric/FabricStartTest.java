/*
 * Runs the Fabric server launch and checks what the common init leaves behind. It checks the
 * settings file and README in the mod's config folder, the per-species blocks, boat items and tree
 * features, the creative tab and the grew_tree trigger. Both files are deleted first, so finding
 * them afterwards proves the launch wrote them.
 */
package us.ixdador.ancienttrees.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.FabricLauncher;
import net.minecraft.class_1761;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.ModConstants;
import us.ixdador.ancienttrees.config.AncientTreesConfig;
import us.ixdador.ancienttrees.item.ModCreativeTab;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.ancienttrees.world.feature.SpeciesTreeFeature;
import us.ixdador.stope.api.advancement.AdvancementTriggers;
import us.ixdador.stope.api.config.ConfigFile;

/** The mod's init, started the way the Fabric loader starts it: from fabric.mod.json's entrypoints. */
class FabricStartTest {

    @Test
    void serverStartRegistersContentWritesSettingsAndGuide() throws Exception {
        // The same folder the launch writes into, found by the mod id.
        Path folder = ConfigFile.folder(ModConstants.MOD_ID);
        Files.deleteIfExists(folder.resolve(AncientTreesConfig.FILE_NAME));
        Files.deleteIfExists(folder.resolve("README.md"));

        // Reads fabric.mod.json's entrypoints and runs them; everything after this checks the
        // state it left.
        FabricLauncher.main(new String[] {"server"});

        // The expected file is the full set of defaults, which is also the object
        // AncientTreesConfigTest starts from.
        JsonObject expected = new JsonObject();
        expected.addProperty("naturalGeneration", true);
        expected.addProperty("loot", true);
        expected.addProperty("seedLeaves", 1);
        for (Species s : Species.values()) {
            expected.addProperty("species." + s.id(), "on");
        }
        assertEquals(expected, JsonParser.parseString(Files.readString(folder.resolve(AncientTreesConfig.FILE_NAME))));
        assertEquals(AncientTreesConfig.DEFAULTS, AncientTreesConfig.get());
        String guide = Files.readString(folder.resolve("README.md"));
        // The guide must open with the mod's heading line and mention the seedLeaves setting.
        assertTrue(guide.startsWith("# Ancient Trees 2.7.0\n"), guide);
        assertTrue(guide.contains("seedLeaves"), guide);

        for (Species s : Species.values()) {
            String id = s.id();
            // Each species registers these six blocks, including the potted sapling.
            for (String block : List.of(id + "_log", id + "_leaves", id + "_sapling", "potted_" + id + "_sapling",
                    id + "_door", id + "_trapdoor")) {
                assertNotNull(class_7923.BLOCK.get(ModConstants.id(block)), block);
            }
            assertNotNull(class_7923.ITEM.get(ModConstants.id(id + "_boat")), id);
            // Each species' tree feature is registered under "<id>_tree" and must be a
            // SpeciesTreeFeature.
            assertInstanceOf(SpeciesTreeFeature.class, class_7923.FEATURE.get(ModConstants.id(id + "_tree")));
        }
        class_1761 tab = class_7923.CREATIVE_MODE_TAB.get(ModConstants.id("ancienttrees"));
        assertEquals(ModCreativeTab.TITLE_KEY, tab.getDisplayName().getString());
        // The tab's icon is the acemus sapling item.
        assertEquals(class_7923.ITEM.get(ModConstants.id("acemus_sapling")), tab.getIconItem().method_7909());
        // Six items a wood set: log, leaves, sapling, door, trapdoor and boat.
        assertEquals(13 * 6, tab.getDisplayItems().size());
        // The trigger that grow_ancient_tree.json names must be registered by the common init.
        assertTrue(AdvancementTriggers.get(ModConstants.id("grew_tree")).isPresent());
    }
}
