// Stand-in for Minecraft's Property (intermediary class_2769): a named state property with its
// possible values, the first of which a new block's first state takes.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {

    private final String name;
    private final Class<T> type;
    private final List<T> possibleValues;

    protected class_2769(String name, Class<T> type, List<T> possibleValues) {
        this.name = name;
        this.type = type;
        this.possibleValues = List.copyOf(possibleValues);
    }

    Class<T> type() {
        return type;
    }

    public List<T> getPossibleValues() {
        return possibleValues;
    }

    /**
     * There is no equals, so unlike Minecraft, a matching name and values do not make properties
     * equal.
     */
    @Override
    public String toString() {
        return name;
    }
}
