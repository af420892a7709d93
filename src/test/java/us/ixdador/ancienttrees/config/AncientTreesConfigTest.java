/*
 * Tests AncientTreesConfig.file().load() against files written by hand. Each test removes the
 * file, writes a JSON object to it through load, usually the defaults with one or two changes, and
 * then checks both the returned config and what load wrote back. load repairs each key on its own:
 * a bad or missing value takes its default while the valid values beside it are kept.
 */
package us.ixdador.ancienttrees.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.species.Species;
import us.ixdador.ancienttrees.species.SpeciesMode;

/** The settings file's rules: what load keeps, what it puts back, and what it writes. */
class AncientTreesConfigTest {

    /**
     * The settings file every test writes and reads.
     */
    private final Path path = AncientTreesConfig.file().path();

    @BeforeEach
    void startWithoutAFile() throws IOException {
        // A file left over from another test would otherwise decide what load returns.
        Files.deleteIfExists(path);
    }

    @Test
    void withoutAFileEveryKeyTakesItsDefaultAndIsWritten() throws IOException {
        assertEquals(AncientTreesConfig.DEFAULTS, AncientTreesConfig.file().load());
        // Three general keys (naturalGeneration, loot and seedLeaves) plus one mode key per
        // species are written.
        assertEquals(3 + Species.values().length, written().size());
    }

    @Test
    void anOutOfRangeValueFallsBackAndTheOthersStay() throws IOException {
        JsonObject json = defaults();
        // 42 is outside seedLeaves' range, so it falls back to 1, while loot's valid false is kept
        // in memory as it is.
        json.addProperty("seedLeaves", 42);
        json.addProperty("loot", false);

        AncientTreesConfig config = load(json);

        assertEquals(1, config.seedLeaves());
        assertFalse(config.loot());
        assertEquals(1, written().get("seedLeaves").getAsInt());
    }

    @Test
    void aModeOtherThanOnOrOffFallsBack() throws IOException {
        JsonObject json = defaults();
        // Only "on" and "off" are accepted; "maybe" falls back to on in memory and in the
        // rewritten file.
        json.addProperty("species.cedrum", "maybe");
        json.addProperty("species.lata", "off");

        AncientTreesConfig config = load(json);

        assertEquals(SpeciesMode.ON, config.mode(Species.CEDRUM));
        assertEquals(SpeciesMode.OFF, config.mode(Species.LATA));
        assertEquals("on", written().get("species.cedrum").getAsString());
    }

    @Test
    void aMissingKeyIsAddedAtItsDefault() throws IOException {
        JsonObject json = defaults();
        // A removed key is added back at its default, and the changed naturalGeneration beside it
        // survives.
        json.remove("loot");
        json.addProperty("naturalGeneration", false);

        AncientTreesConfig config = load(json);

        assertTrue(config.loot());
        assertFalse(config.naturalGeneration());
        assertTrue(written().get("loot").getAsBoolean());
    }

    /**
     * Matches what load writes when no file exists, and what FabricStartTest expects after launch.
     */
    private static JsonObject defaults() {
        JsonObject json = new JsonObject();
        json.addProperty("naturalGeneration", true);
        json.addProperty("loot", true);
        json.addProperty("seedLeaves", 1);
        for (Species s : Species.values()) {
            json.addProperty("species." + s.id(), "on");
        }
        return json;
    }

    private AncientTreesConfig load(JsonObject json) throws IOException {
        // The folder may not exist yet if load has never run, and writeString would not create it.
        Files.createDirectories(path.getParent());
        Files.writeString(path, json.toString());
        return AncientTreesConfig.file().load();
    }

    private JsonObject written() throws IOException {
        return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
    }
}
