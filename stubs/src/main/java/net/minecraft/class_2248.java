// Stand-in for Minecraft's Block (intermediary class_2248): a state definition built from the
// properties its class adds, and a default state.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {

    private final List<class_2769<?>> properties;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 properties) {
        super(properties);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        this.properties = List.copyOf(builder.properties);
        // As in Minecraft, the first state has each property at its first possible value.
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : this.properties) {
            values.put(p, p.getPossibleValues().get(0));
        }
        this.defaultState = new class_2680(this, values);
    }

    /** createBlockStateDefinition: subclasses add their properties. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** registerDefaultState */
    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    /** defaultBlockState */
    public final class_2680 method_9564() {
        return defaultState;
    }

    boolean hasProperty(class_2769<?> property) {
        return properties.contains(property);
    }

    @Override
    public class_1792 asItem() {
        // A block without an item gives null here; Minecraft gives AIR.
        return class_1792.BY_BLOCK.get(this);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.BLOCK.getKey(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
