// Stand-in for Minecraft's StateDefinition (intermediary class_2689): only its Builder (class_2690),
// which collects the properties a block's states have.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2689 {

    private class_2689() {
    }

    /** Builder. */
    public static class class_2690<O, S> {

        final List<class_2769<?>> properties = new ArrayList<>();

        /** add(Property...) */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> p : added) {
                // Minecraft also refuses a repeated name; this checks only for the same object.
                if (properties.contains(p)) {
                    throw new IllegalArgumentException("Duplicate property " + p);
                }
                properties.add(p);
            }
            return this;
        }
    }
}
