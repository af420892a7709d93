// Stand-in for Mojang's DataFixerUpper Codec, over Gson's JSON tree, which is all the settings file
// needs: decode from JSON, encode to JSON, the primitive codecs and comapFlatMap.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {

    Codec<String> STRING = of(json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(json.getAsString())
            : DataResult.error(() -> "Not a string: " + json), JsonPrimitive::new);

    Codec<Boolean> BOOL = of(json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
            ? DataResult.success(json.getAsBoolean())
            : DataResult.error(() -> "Not a boolean: " + json), JsonPrimitive::new);

    Codec<Integer> INT = of(json -> {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            try {
                // Fractions and out-of-range numbers fail here. DataFixerUpper's INT converts them
                // with Number.intValue instead.
                return DataResult.success(json.getAsBigDecimal().intValueExact());
            } catch (ArithmeticException e) {
                // a fraction or a number outside the int range: reported below
            }
        }
        return DataResult.error(() -> "Not an integer: " + json);
    }, JsonPrimitive::new);

    DataResult<A> decode(JsonElement json);

    JsonElement encode(A value);

    /** A codec for S that decodes through this codec and a check that may fail, and encodes back. */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends A> from) {
        return of(json -> decode(json).flatMap(to), value -> encode(from.apply(value)));
    }

    private static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            @Override
            public DataResult<A> decode(JsonElement json) {
                return decoder.apply(json);
            }

            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }
        };
    }
}
