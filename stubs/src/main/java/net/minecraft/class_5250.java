// Stand-in for Minecraft's MutableComponent (intermediary class_5250): a translation key and its style.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public final class class_5250 implements class_2561 {

    private final String key;
    private final Set<class_124> style = EnumSet.noneOf(class_124.class);

    class_5250(String key) {
        this.key = key;
    }

    /** withStyle(ChatFormatting) */
    public class_5250 method_27692(class_124 formatting) {
        style.add(formatting);
        return this;
    }

    public String key() {
        return key;
    }

    public Set<class_124> style() {
        return Set.copyOf(style);
    }

    @Override
    public String getString() {
        // Always the key here, unlike Minecraft, which returns the translated text when one
        // exists.
        return key;
    }

    @Override
    public String toString() {
        return "translatable{" + key + ", " + style + "}";
    }
}
