// Small working replacement (stubs/) for the Stope library's PlayerGuide: copies a guide from the
// classpath to a file, with the mod's name and version at its head.
package us.ixdador.stope.api.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlayerGuide {

    private static final Logger LOG = LoggerFactory.getLogger(PlayerGuide.class);

    private PlayerGuide() {
    }

    /** Writes the guide; a guide that cannot be read or written is logged, never fatal. */
    public static void install(Class<?> owner, String resource, Path target, String modName, String version) {
        try (InputStream in = owner.getResourceAsStream(resource)) {
            if (in == null) {
                LOG.warn("No player guide at {}", resource);
                return;
            }
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Files.createDirectories(target.toAbsolutePath().getParent());
            Files.writeString(target, "# " + modName + " " + version + "\n\n" + body);
        } catch (IOException e) {
            LOG.warn("Could not write the player guide to {}: {}", target, e.getMessage());
        }
    }
}
