/*
 * Starts the mod once through its Fabric entrypoint, then checks what it registered from three
 * sides. First, which placed features a species' biome tag receives in the decoration step,
 * re-read after each settings file that TestFiles.settings writes. Second, the rule
 * NaturalGeneration.generates applies to a config. Third, the data JSON each species ships: the
 * configured feature its placed feature names, the heightmap its placement uses, and whether its
 * biome tag lists any biomes.
 */
package us.ixdador.ancienttrees.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.StreamSupport;

import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.TestFiles;
import us.ixdador.ancienttrees.config.AncientTreesConfig;
import us.ixdador.ancienttrees.fabric.AncientTreesFabric;
import us.ixdador.ancienttrees.species.Species;
import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.ancienttrees.world.feature.TreeShapes;
import us.ixdador.stope.api.registry.Ids;
import us.ixdador.stope.api.registry.RegistryLookups;
import us.ixdador.stope.api.worldgen.BiomeFeatures;

/** Natural generation as the mod registers it, read the way the game decorates a biome. */
class NaturalGenerationTest {

    @BeforeAll
    static void start() {
        // Runs once for the class, so each test reads the same registrations; only the settings
        // files change between and within tests.
        new AncientTreesFabric().onInitialize();
    }

    @Test
    void aBiomeOfTheTagGetsTheTreeUntilTheSettingsTurnItOff() throws IOException {
        TestFiles.settings(Map.of());
        // With no settings written, the species' own tag yields exactly its one placed feature,
        // while the vanilla forest tag yields none, so the tree reaches biomes only through the
        // mod's tag.
        assertEquals(List.of(ModFeatures.placed(Species.ACEMUS)), vegetal(ModFeatures.growsIn(Species.ACEMUS)));
        assertEquals(List.of(), vegetal(RegistryLookups.biomeTagKey(Ids.of("minecraft", "is_forest"))));

        // The mod is not restarted here, so the emptied lists show the settings are consulted each
        // time featuresFor is asked, not only at start.
        TestFiles.settings(Map.of("species.acemus", "off"));
        assertEquals(List.of(), vegetal(ModFeatures.growsIn(Species.ACEMUS)));

        // The global switch alone, with the species left at its default, is enough to empty the
        // list.
        TestFiles.settings(Map.of("naturalGeneration", false));
        assertEquals(List.of(), vegetal(ModFeatures.growsIn(Species.ACEMUS)));
    }

    @Test
    void generatesNeedsTheSwitchAndTheSpeciesOwnModeButNotLoot() throws IOException {
        // Loot is off in this config, yet CEDRUM still generates, so loot takes no part in the
        // decision.
        AncientTreesConfig config = TestFiles.settings(Map.of("loot", false, "species.acemus", "off"));
        assertFalse(NaturalGeneration.generates(config, Species.ACEMUS));
        assertTrue(NaturalGeneration.generates(config, Species.CEDRUM));
    }

    @Test
    void eachPlacedFeaturePlacesItsSpeciesTreeAndEachTagHasBiomes() throws IOException {
        for (Species s : Species.values()) {
            class_5321<class_6796> placed = ModFeatures.placed(s);
            // The JSON is looked up at the registry's path followed by the key's own path.
            JsonObject json = TestFiles.data(placed.registry().getPath() + "/" + placed.location().getPath());
            // The placed feature must name the species' configured feature by its full id.
            assertEquals(ModFeatures.configured(s).location().toString(), json.get("feature").getAsString());
            // A trunk that may stand in water, on a shape that does not sink, needs its origin on the floor.
            TreeShape shape = TreeShapes.of(s);
            // For example, logsReplaceWater true and sinksThroughWater false expects OCEAN_FLOOR;
            // logsReplaceWater true with sinksThroughWater true, or logsReplaceWater false,
            // expects MOTION_BLOCKING.
            String heightmap = shape.logsReplaceWater() && !shape.sinksThroughWater() ? "OCEAN_FLOOR" : "MOTION_BLOCKING";
            // Exactly one placement entry may carry a heightmap, and it must be the expected one;
            // the species id is the failure message.
            assertEquals(List.of(heightmap), StreamSupport.stream(json.getAsJsonArray("placement").spliterator(), false)
                    .map(JsonElement::getAsJsonObject).filter(p -> p.has("heightmap"))
                    .map(p -> p.get("heightmap").getAsString()).toList(), s.id());
            class_6862<class_1959> tag = ModFeatures.growsIn(s);
            // An empty values array in the species' biome tag file fails the test with the species
            // id.
            assertFalse(TestFiles.data("tags/" + tag.registry().getPath() + "/" + tag.id().getPath())
                    .getAsJsonArray("values").isEmpty(), s.id());
        }
    }

    private static List<class_5321<class_6796>> vegetal(class_6862<class_1959> tag) {
        // Asks for the placed features given to the set holding only this tag, in the one
        // decoration step these tests read.
        return BiomeFeatures.featuresFor(Set.of(tag), class_2893.class_2895.field_13178);
    }
}
