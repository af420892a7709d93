// Stand-in for Minecraft's EnumProperty (intermediary class_2754): every constant of an enum.
package net.minecraft;

import java.util.List;

public final class class_2754<T extends Enum<T>> extends class_2769<T> {

    private class_2754(String name, Class<T> type) {
        super(name, type, List.of(type.getEnumConstants()));
    }

    public static <T extends Enum<T>> class_2754<T> create(String name, Class<T> type) {
        return new class_2754<>(name, type);
    }
}
