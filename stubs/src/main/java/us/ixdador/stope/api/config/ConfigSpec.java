// Small working replacement (stubs/) for the Stope library's ConfigSpec: the ordered keys of a
// settings file and their defaults.
package us.ixdador.stope.api.config;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ConfigSpec {

    private final List<ConfigKey<?>> keys;

    private ConfigSpec(List<ConfigKey<?>> keys) {
        this.keys = List.copyOf(keys);
    }

    public static Builder builder() {
        return new Builder();
    }

    List<ConfigKey<?>> keys() {
        return keys;
    }

    /** Every key at its default. */
    public ConfigValues defaults() {
        Map<ConfigKey<?>, Object> values = new LinkedHashMap<>();
        for (ConfigKey<?> key : keys) {
            values.put(key, key.defaultValue());
        }
        return new ConfigValues(values);
    }

    public static final class Builder {

        private final List<ConfigKey<?>> keys = new ArrayList<>();

        private Builder() {
        }

        public ConfigKey<Boolean> bool(String name, boolean defaultValue) {
            return define(name, Codec.BOOL, defaultValue, v -> true, "true or false");
        }

        public ConfigKey<Integer> intRange(String name, int defaultValue, int min, int max) {
            return define(name, Codec.INT, defaultValue, v -> v >= min && v <= max,
                    "an integer from " + min + " to " + max);
        }

        public <T> ConfigKey<T> define(String name, Codec<T> codec, T defaultValue, Predicate<T> validator,
                String expected) {
            for (ConfigKey<?> key : keys) {
                if (key.name().equals(name)) {
                    throw new IllegalArgumentException("Duplicate config key " + name);
                }
            }
            ConfigKey<T> key = new ConfigKey<>(name, codec, defaultValue, validator, expected);
            keys.add(key);
            return key;
        }

        public ConfigSpec build() {
            return new ConfigSpec(keys);
        }
    }
}
