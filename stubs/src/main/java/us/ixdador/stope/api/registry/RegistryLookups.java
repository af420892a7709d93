// Small working replacement (stubs/) for the Stope library's RegistryLookups: keys and tag keys in
// Minecraft's registries.
package us.ixdador.stope.api.registry;

import net.minecraft.class_1792;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;

public final class RegistryLookups {

    private static final class_2960 ITEM = new class_2960("item");
    private static final class_2960 CONFIGURED_FEATURE = new class_2960("worldgen/configured_feature");
    private static final class_2960 PLACED_FEATURE = new class_2960("worldgen/placed_feature");
    private static final class_2960 BIOME = new class_2960("worldgen/biome");

    private RegistryLookups() {
    }

    public static class_6862<class_1792> itemTagKey(class_2960 id) {
        return new class_6862<>(ITEM, id);
    }

    public static class_5321<class_2975<?, ?>> configuredFeatureKey(class_2960 id) {
        return new class_5321<>(CONFIGURED_FEATURE, id);
    }

    public static class_5321<class_6796> placedFeatureKey(class_2960 id) {
        return new class_5321<>(PLACED_FEATURE, id);
    }

    public static class_6862<class_1959> biomeTagKey(class_2960 id) {
        return new class_6862<>(BIOME, id);
    }
}
