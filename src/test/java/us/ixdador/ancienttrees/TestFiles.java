package us.ixdador.ancienttrees;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import us.ixdador.ancienttrees.config.AncientTreesConfig;

/** Test helper: the files tests edit or read, the settings file and the mod's data. */
public final class TestFiles {

    private TestFiles() {
    }

    /** Writes the defaults with {@code changes} (setting to value) over them and loads the file, as a reload does. */
    public static AncientTreesConfig settings(Map<String, ?> changes) throws IOException {
        // Deleting first makes the load write a file of defaults only, which the changes then go
        // over.
        Path path = AncientTreesConfig.file().path();
        Files.deleteIfExists(path);
        AncientTreesConfig.file().load();
        JsonObject json = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        // Gson keeps each value's JSON type, so false stays a boolean and "off" a string. A name
        // not yet in the file is added.
        changes.forEach((name, value) -> json.add(name, new Gson().toJsonTree(value)));
        Files.writeString(path, json.toString());
        // The second load reads the edited file under the same checks as any load, so an
        // out-of-range value comes back at its default.
        return AncientTreesConfig.file().load();
    }

    /** The data file {@code data/ancienttrees/<path>.json}. */
    public static JsonObject data(String path) throws IOException {
        // A missing file makes getResourceAsStream return null, and the reader constructor then
        // throws.
        try (Reader in = new InputStreamReader(TestFiles.class.getResourceAsStream(
                "/data/" + ModConstants.MOD_ID + "/" + path + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
