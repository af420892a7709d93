// Stand-in for Minecraft's ServerLevel (intermediary class_3218): a map-backed level over a square
// area of chunks and a build height, with its players. Cells never set hold air; cells outside the
// area or the height cannot be set. Configured features are read from the data on the classpath.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_3218 implements class_5281 {

    private final int minChunk;
    private final int maxChunk;
    private final int minY;
    private final int maxY;
    private final Long2ObjectMap<class_2680> blocks = new Long2ObjectOpenHashMap<>();
    private final List<class_3222> players = new ArrayList<>();

    /** Chunks minChunk..maxChunk on both axes, blocks minY up to (not including) maxY. */
    public class_3218(int minChunk, int maxChunk, int minY, int maxY) {
        this.minChunk = minChunk;
        this.maxChunk = maxChunk;
        this.minY = minY;
        this.maxY = maxY;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Above or below the height this gives plain air, where Minecraft gives void air.
        return blocks.getOrDefault(pos.asLong(), class_2246.AIR.method_9564());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    @Override
    public int method_31607() {
        return minY;
    }

    @Override
    public int method_31600() {
        return maxY;
    }

    @Override
    public boolean method_8393(int chunkX, int chunkZ) {
        return chunkX >= minChunk && chunkX <= maxChunk && chunkZ >= minChunk && chunkZ <= maxChunk;
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < minY || pos.method_10264() >= maxY
                || !method_8393(class_4076.method_18675(pos.method_10263()), class_4076.method_18675(pos.method_10260()))) {
            return false;
        }
        // Flags are ignored, and setting an unchanged state still gives true, where Minecraft
        // returns false.
        if (state.method_26215()) {
            blocks.remove(pos.asLong());
        } else {
            blocks.put(pos.asLong(), state);
        }
        return true;
    }

    /**
     * The configured feature with this key, from {@code data/<ns>/worldgen/configured_feature/<path>.json}:
     * its {@code type} names a registered feature. Only features without configuration are read.
     */
    @SuppressWarnings("unchecked")
    public Optional<class_2975<?, ?>> configuredFeature(class_5321<class_2975<?, ?>> key) {
        class_2960 id = key.location();
        String path = "/data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.getPath() + ".json";
        try (InputStream in = class_3218.class.getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            class_3031<?> feature = class_7923.FEATURE.get(new class_2960(json.get("type").getAsString()));
            return Optional.ofNullable(feature)
                    .map(f -> new class_2975<>((class_3031<class_3111>) f, class_3111.field_24894));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** players */
    public List<class_3222> method_18456() {
        return players;
    }
}
