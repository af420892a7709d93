// Small working replacement (stubs/) for the Stope library's ConfigKey: one setting's name, codec,
// default, validator and the text that says what it expects.
package us.ixdador.stope.api.config;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

public final class ConfigKey<T> {

    private final String name;
    private final Codec<T> codec;
    private final T defaultValue;
    private final Predicate<T> validator;
    private final String expected;

    ConfigKey(String name, Codec<T> codec, T defaultValue, Predicate<T> validator, String expected) {
        this.name = name;
        this.codec = codec;
        this.defaultValue = defaultValue;
        this.validator = validator;
        this.expected = expected;
    }

    public String name() {
        return name;
    }

    Codec<T> codec() {
        return codec;
    }

    T defaultValue() {
        return defaultValue;
    }

    /** Whether a decoded value is one the setting accepts. */
    public boolean isValid(T value) {
        return validator.test(value);
    }

    String expected() {
        return expected;
    }

    @Override
    public String toString() {
        return name;
    }
}
