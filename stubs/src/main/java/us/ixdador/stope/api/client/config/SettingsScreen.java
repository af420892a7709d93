// Small working replacement (stubs/) for the Stope library's SettingsScreen.
package us.ixdador.stope.api.client.config;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

import us.ixdador.stope.api.config.ConfigFile;
import us.ixdador.stope.api.config.ConfigKey;

public final class SettingsScreen extends class_437 {

    private SettingsScreen() {
        super(class_2561.method_43471(""));
    }

    public static Builder builder(@Nullable class_437 parent, String prefix, ConfigFile<?> file) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }

    public static final class Builder {

        public Builder remoteNote(String key) {
            throw new UnsupportedOperationException("filled by issue 6 (client)");
        }

        public Builder toggle(ConfigKey<Boolean> key) {
            throw new UnsupportedOperationException("filled by issue 6 (client)");
        }

        public <T> Builder toggle(ConfigKey<T> key, T first, T second) {
            throw new UnsupportedOperationException("filled by issue 6 (client)");
        }

        public Builder intField(ConfigKey<Integer> key) {
            throw new UnsupportedOperationException("filled by issue 6 (client)");
        }

        public Builder section(String key) {
            throw new UnsupportedOperationException("filled by issue 6 (client)");
        }

        public SettingsScreen build() {
            throw new UnsupportedOperationException("filled by issue 6 (client)");
        }
    }
}
