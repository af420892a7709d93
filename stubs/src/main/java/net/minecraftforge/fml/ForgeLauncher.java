// Stand-in for Forge's start: the host's part and no more. It sets the dist from its command line,
// checks that the given class's @Mod value is the modId of META-INF/mods.toml, and constructs it.
// Usage: ForgeLauncher [server|client] <mod class>
package net.minecraftforge.fml;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class ForgeLauncher {

    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    private ForgeLauncher() {
    }

    public static void main(String[] args) throws Exception {
        FMLEnvironment.dist = args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Class<?> modClass = Class.forName(args[1]);
        Mod mod = modClass.getAnnotation(Mod.class);
        String modId = modId();
        if (mod == null || !mod.value().equals(modId)) {
            throw new IllegalStateException(modClass.getName() + " is not the @Mod class of " + modId);
        }
        modClass.getConstructor().newInstance();
    }

    private static String modId() throws Exception {
        try (InputStream in = Objects.requireNonNull(
                ForgeLauncher.class.getResourceAsStream("/META-INF/mods.toml"), "META-INF/mods.toml")) {
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) {
                throw new IllegalStateException("mods.toml names no modId");
            }
            // Only the first modId is read, though Forge accepts several [[mods]] entries in one
            // file.
            return m.group(1);
        }
    }
}
