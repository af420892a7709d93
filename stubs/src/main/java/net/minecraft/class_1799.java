// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item and a count.
package net.minecraft;

public final class class_1799 {

    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;

    public class_1799(class_1935 item) {
        this(item.asItem(), 1);
    }

    private class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = item == null ? 0 : count;
    }

    /** getItem */
    public class_1792 method_7909() {
        return item;
    }

    /** getCount */
    public int method_7947() {
        return count;
    }

    /** isEmpty */
    public boolean method_7960() {
        // Only the count is checked here; Minecraft's isEmpty also treats an air item as empty.
        return count <= 0;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
