// Small working replacement (stubs/) for the Stope library's ConfigFile: a JSON settings file at
// config/<modId>/<fileName> under the game directory (the working directory).
package us.ixdador.stope.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigFile<C> {

    private static final Logger LOG = LoggerFactory.getLogger(ConfigFile.class);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final String modId;
    private final String fileName;
    private final ConfigSpec spec;
    private final Function<ConfigValues, C> factory;
    private volatile ConfigValues values;
    private volatile C current;

    private ConfigFile(String modId, String fileName, ConfigSpec spec, Function<ConfigValues, C> factory) {
        this.modId = modId;
        this.fileName = fileName;
        this.spec = spec;
        this.factory = factory;
        this.values = spec.defaults();
        this.current = factory.apply(values);
    }

    public static <C> ConfigFile<C> of(String modId, String fileName, ConfigSpec spec,
            Function<ConfigValues, C> factory) {
        return new ConfigFile<>(modId, fileName, spec, factory);
    }

    /** The mod's folder in the game's config directory. */
    public static Path folder(String modId) {
        return Path.of("config", modId);
    }

    public Path path() {
        return folder(modId).resolve(fileName);
    }

    /** The values last loaded; the defaults before the first load. */
    public C get() {
        return current;
    }

    /** The raw values behind {@link #get()}, which the settings screen starts from. */
    public ConfigValues values() {
        return values;
    }

    /**
     * Reads the file, keeps each valid value, puts the default back for a missing or invalid one
     * (logging what was expected), writes the file back complete and returns the loaded values.
     */
    public C load() {
        ConfigValues loaded = spec.defaults();
        if (Files.exists(path())) {
            JsonObject json = read();
            Map<ConfigKey<?>, Object> values = new LinkedHashMap<>();
            for (ConfigKey<?> key : spec.keys()) {
                values.put(key, value(key, json.get(key.name())));
            }
            loaded = new ConfigValues(values);
        } else {
            LOG.info("Writing the default settings to {}", path());
        }
        write(loaded);
        values = loaded;
        current = factory.apply(loaded);
        return current;
    }

    /** Writes the values from the settings screen and loads the file back, so readers see them. */
    public C save(ConfigValues edited) {
        write(edited);
        return load();
    }

    private JsonObject read() {
        Path path = path();
        try {
            JsonElement json = JsonParser.parseString(Files.readString(path));
            if (json.isJsonObject()) {
                return json.getAsJsonObject();
            }
            LOG.warn("{} is not a JSON object; using the defaults", path);
        } catch (IOException | JsonParseException e) {
            LOG.warn("Could not read {}; using the defaults: {}", path, e.getMessage());
        }
        return new JsonObject();
    }

    private <T> T value(ConfigKey<T> key, JsonElement json) {
        if (json == null) {
            LOG.warn("{}: {} is missing; expected {}, using the default {}", fileName, key.name(), key.expected(),
                    key.defaultValue());
            return key.defaultValue();
        }
        StringBuilder error = new StringBuilder();
        Optional<T> value = key.codec().decode(json).resultOrPartial(error::append).filter(key::isValid);
        if (value.isEmpty()) {
            LOG.warn("{}: {} is {}{}; expected {}, using the default {}", fileName, key.name(), json,
                    error.length() > 0 ? " (" + error + ")" : "", key.expected(), key.defaultValue());
        }
        return value.orElse(key.defaultValue());
    }

    private void write(ConfigValues values) {
        JsonObject json = new JsonObject();
        for (ConfigKey<?> key : spec.keys()) {
            json.add(key.name(), encode(key, values));
        }
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + path(), e);
        }
    }

    private static <T> JsonElement encode(ConfigKey<T> key, ConfigValues values) {
        return key.codec().encode(values.get(key));
    }
}
