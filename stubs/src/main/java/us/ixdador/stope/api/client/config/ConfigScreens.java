// Small working replacement (stubs/) for the Stope library's ConfigScreens.
package us.ixdador.stope.api.client.config;

import java.util.function.Function;

import net.minecraft.class_437;

public final class ConfigScreens {

    private ConfigScreens() {
    }

    public static void register(String modId, Function<class_437, ? extends class_437> factory) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }
}
