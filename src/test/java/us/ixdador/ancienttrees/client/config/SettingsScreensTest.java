/*
 * Drives the settings screen that ConfigScreens opens for "ancienttrees" and checks what it lists
 * and what saving writes. Each test starts from a freshly written default file, opens a screen
 * through open, edits it, saves, and reads the file back with written. A save updates both the
 * file and AncientTreesConfig.get(). A screen opened afterwards starts from the saved values.
 */
package us.ixdador.ancienttrees.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.FabricLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.config.AncientTreesConfig;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.ancienttrees.species.SpeciesMode;
import us.ixdador.stope.api.client.config.ConfigScreens;
import us.ixdador.stope.api.client.config.SettingsScreen;
import us.ixdador.stope.api.client.config.SettingsScreen.Entry;
import us.ixdador.stope.api.client.config.SettingsScreen.Kind;

/** The settings screen the client init registers, opened as the mod list opens it. */
class SettingsScreensTest {

    @BeforeAll
    static void startClient() throws Exception {
        // The client launch registers the screen factory that open relies on.
        FabricLauncher.main(new String[] {"client"});
    }

    @BeforeEach
    void startFromTheDefaults() throws IOException {
        // Deleting the file and then loading it makes load write the defaults, so earlier tests
        // cannot change this test's starting point.
        Files.deleteIfExists(AncientTreesConfig.file().path());
        AncientTreesConfig.file().load();
    }

    @Test
    void theScreenListsTheSettingsAndSavesAFlippedSpeciesToTheFile() throws IOException {
        SettingsScreen screen = open();

        // The comparison is between lists, so the order counts: the note, two toggles, the int
        // field, the species section, then one toggle per species in Species.values() order.
        List<Entry> expected = new ArrayList<>(List.of(
                new Entry(Kind.NOTE, "ancienttrees.config.remote_note"),
                new Entry(Kind.TOGGLE, "ancienttrees.config.naturalGeneration"),
                new Entry(Kind.TOGGLE, "ancienttrees.config.loot"),
                new Entry(Kind.INT_FIELD, "ancienttrees.config.seedLeaves"),
                new Entry(Kind.SECTION, "ancienttrees.config.species")));
        for (Species s : Species.values()) {
            expected.add(new Entry(Kind.TOGGLE, "ancienttrees.config.species." + s.id()));
        }
        assertEquals(expected, screen.entries());

        // Entries are addressed by the same key the file uses: cedrum goes from the default on to
        // off.
        screen.toggle(AncientTreesConfig.modeKey(Species.CEDRUM));
        screen.save();

        assertEquals("off", written().get("species.cedrum").getAsString());
        assertEquals(SpeciesMode.OFF, AncientTreesConfig.get().mode(Species.CEDRUM));
        // Only the toggled species changes; lata keeps its default.
        assertEquals(SpeciesMode.ON, AncientTreesConfig.get().mode(Species.LATA));

        // A second flip goes back to the first value.
        SettingsScreen again = open();
        // The new screen was opened after the save, so it starts at off and this toggle brings
        // cedrum back to on.
        again.toggle(AncientTreesConfig.modeKey(Species.CEDRUM));
        again.save();
        assertEquals("on", written().get("species.cedrum").getAsString());
    }

    @Test
    void seedLeavesTakesOnlyAnIntegerInItsRange() throws IOException {
        SettingsScreen screen = open();

        // Each rejected input, whether out of range, empty or not a number, returns false and
        // leaves the value untouched, so the save below still writes the default 1.
        assertFalse(screen.setInt(AncientTreesConfig.SEED_LEAVES, "11"));
        assertFalse(screen.setInt(AncientTreesConfig.SEED_LEAVES, ""));
        assertFalse(screen.setInt(AncientTreesConfig.SEED_LEAVES, "abc"));
        screen.save();
        assertEquals(1, written().get("seedLeaves").getAsInt());

        // 10 is accepted, so the top of the range is inclusive. The 11 above shows it is also the
        // highest accepted value.
        assertTrue(screen.setInt(AncientTreesConfig.SEED_LEAVES, "10"));
        screen.save();
        assertEquals(10, written().get("seedLeaves").getAsInt());
        assertEquals(10, AncientTreesConfig.get().seedLeaves());
    }

    private static SettingsScreen open() {
        // orElseThrow fails the test if nothing is registered for "ancienttrees"; the cast
        // requires the screen to be a SettingsScreen.
        return (SettingsScreen) ConfigScreens.open("ancienttrees", null).orElseThrow();
    }

    private static JsonObject written() throws IOException {
        return JsonParser.parseString(Files.readString(AncientTreesConfig.file().path())).getAsJsonObject();
    }
}
