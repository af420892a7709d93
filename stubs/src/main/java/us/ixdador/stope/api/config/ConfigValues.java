// Small working replacement (stubs/) for the Stope library's ConfigValues: one value per key, read
// with the key's type, compared by value.
package us.ixdador.stope.api.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigValues {

    private final Map<ConfigKey<?>, Object> values;

    ConfigValues(Map<ConfigKey<?>, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ConfigKey<T> key) {
        requireKey(key);
        // Safe: each value was decoded or defaulted through its own key.
        return (T) values.get(key);
    }

    /** These values with one changed, as the settings screen edits them. */
    public <T> ConfigValues with(ConfigKey<T> key, T value) {
        requireKey(key);
        Map<ConfigKey<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(key, value);
        return new ConfigValues(changed);
    }

    private void requireKey(ConfigKey<?> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Not a key of this config: " + key);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigValues v && v.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
