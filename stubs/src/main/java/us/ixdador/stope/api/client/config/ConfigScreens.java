// Small working replacement (stubs/) for the Stope library's ConfigScreens: keeps each mod's settings
// screen factory, which the host calls when the player opens the mod's settings from the mod list.
package us.ixdador.stope.api.client.config;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

public final class ConfigScreens {

    private static final Map<String, Function<class_437, ? extends class_437>> FACTORIES = new ConcurrentHashMap<>();

    private ConfigScreens() {
    }

    public static void register(String modId, Function<class_437, ? extends class_437> factory) {
        FACTORIES.put(modId, factory);
    }

    /** A new settings screen of the mod, opened over the parent; empty when the mod registered none. */
    public static Optional<class_437> open(String modId, @Nullable class_437 parent) {
        return Optional.ofNullable(FACTORIES.get(modId)).map(factory -> factory.apply(parent));
    }
}
