// Small working replacement (stubs/) for the Stope library's Registered: the handle of one entry.
// Registration happens at once here, so the handle holds the value itself.
package us.ixdador.stope.api.registry;

import net.minecraft.class_2960;

public final class Registered<T> {

    private final class_2960 id;
    private final T value;

    Registered(class_2960 id, T value) {
        this.id = id;
        this.value = value;
    }

    public class_2960 id() {
        return id;
    }

    public T get() {
        return value;
    }

    @Override
    public String toString() {
        return "Registered[" + id + "]";
    }
}
