// Small working replacement (stubs/) for the Stope library's PlatformInfo: a mod's name and version,
// read from the loader's metadata, fabric.mod.json on the classpath.
package us.ixdador.stope.api.platform;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

public final class PlatformInfo {

    private PlatformInfo() {
    }

    public static Optional<String> modName(String modId) {
        return field(modId, "name");
    }

    public static Optional<String> modVersion(String modId) {
        return field(modId, "version");
    }

    private static Optional<String> field(String modId, String field) {
        try (InputStream in = PlatformInfo.class.getResourceAsStream("/fabric.mod.json")) {
            if (in == null) {
                return Optional.empty();
            }
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!mod.has("id") || !mod.get("id").getAsString().equals(modId) || !mod.has(field)) {
                return Optional.empty();
            }
            return Optional.of(mod.get(field).getAsString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
