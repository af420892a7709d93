// Stand-in for Minecraft's Item (intermediary class_1792) and Item.Properties (class_1793).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {

    /** Each block's item, filled as block items are made. */
    static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();

    /**
     * Properties are ignored, unlike Minecraft's Item.
     */
    public class_1792(class_1793 properties) {
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.ITEM.getKey(this);
        return "Item{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }

    /** Properties. */
    public static class class_1793 {
    }
}
