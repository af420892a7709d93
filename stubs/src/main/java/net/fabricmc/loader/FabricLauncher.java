// Stand-in for the Fabric loader's start: the host's part and no more. It reads fabric.mod.json from
// the classpath, runs each "main" entrypoint and, when started as a client, each "client" one.
// Usage: FabricLauncher [server|client]
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLauncher {

    private FabricLauncher() {
    }

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("client");
        JsonObject entrypoints = metadata().getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) construct(main.getAsString())).onInitialize();
        }
        if (client && entrypoints.has("client")) {
            for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) construct(entry.getAsString())).onInitializeClient();
            }
        }
    }

    private static JsonObject metadata() throws Exception {
        try (Reader in = new InputStreamReader(Objects.requireNonNull(
                FabricLauncher.class.getResourceAsStream("/fabric.mod.json"), "fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static Object construct(String className) throws Exception {
        return Class.forName(className).getConstructor().newInstance();
    }
}
