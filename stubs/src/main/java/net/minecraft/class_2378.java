// Stand-in for Minecraft's Registry (intermediary class_2378): ids to values, in registration order.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_2378<T> {

    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> byValue = new IdentityHashMap<>();

    /** Registers a value under a new id; an id or value registered twice is refused. */
    public <V extends T> V register(class_2960 id, V value) {
        // Registration is never frozen here, while Minecraft refuses it once its registries are
        // frozen.
        if (byId.containsKey(id) || byValue.containsKey(value)) {
            throw new IllegalStateException("Already registered: " + id);
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T get(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 getKey(T value) {
        return byValue.get(value);
    }

    public Set<class_2960> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }
}
