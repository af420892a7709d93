// Stand-in for Mojang's DataFixerUpper DataResult: a decoded value, or an error whose message is
// built only when it is read.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {

    private final R result;
    private final Supplier<String> error;

    private DataResult(R result, Supplier<String> error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    /** The value, or empty after handing the error message to {@code onError}. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        // Errors here hold no partial value. DataFixerUpper returns one when present.
        if (error != null) {
            onError.accept(error.get());
            return Optional.empty();
        }
        return Optional.of(result);
    }

    @SuppressWarnings("unchecked")
    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<? extends R2>> next) {
        // Both casts are safe: a result is never written after it is made.
        return error != null ? (DataResult<R2>) this : (DataResult<R2>) next.apply(result);
    }
}
