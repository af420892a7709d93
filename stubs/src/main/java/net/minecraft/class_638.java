// Stand-in for Minecraft's ClientLevel (intermediary class_638): the level the client shows, here only
// its day time. current() stands in for Minecraft.getInstance().level: null until a world is joined.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_638 {

    private static volatile class_638 current;

    private final long dayTime;

    public class_638(long dayTime) {
        this.dayTime = dayTime;
    }

    public static @Nullable class_638 current() {
        return current;
    }

    /** Joins a level, or leaves it with null. */
    public static void setCurrent(@Nullable class_638 level) {
        current = level;
    }

    public long getDayTime() {
        return dayTime;
    }
}
