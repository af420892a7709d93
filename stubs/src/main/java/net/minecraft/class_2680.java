// Stand-in for Minecraft's BlockState (intermediary class_2680): an immutable block and property
// values, compared by value.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {

    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(values);
    }

    /** setValue: fails for a property the block does not have, as Minecraft does. */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!block.hasProperty(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        // Builds a new state on each call, even for an unchanged value, where Minecraft returns
        // one shared instance for each set of values, so states here match by equals only, not by
        // ==.
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    public <T extends Comparable<T>> T getValue(class_2769<T> property) {
        if (!block.hasProperty(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return property.type().cast(values.get(property));
    }

    /** getBlock */
    public class_2248 method_26204() {
        return block;
    }

    /** is(TagKey) */
    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    /** is(Block) */
    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /** isAir */
    public boolean method_26215() {
        return block == class_2246.AIR;
    }

    /** getFluidState */
    public class_3610 method_26227() {
        return block.fluid;
    }

    /** Every block with collision counts as a full, sturdy cube here. */
    public boolean isSolid() {
        return block.hasCollision;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return 31 * block.hashCode() + values.hashCode();
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
