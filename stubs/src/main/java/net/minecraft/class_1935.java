// Stand-in for Minecraft's ItemLike (intermediary class_1935): anything that names an item.
package net.minecraft;

public interface class_1935 {

    /** The item, or null for a block that has none. */
    class_1792 asItem();
}
