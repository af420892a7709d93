// Stand-in for Minecraft's BuiltInRegistries (intermediary class_7923): the registries the mod fills.
package net.minecraft;

public final class class_7923 {

    private class_7923() {
    }

    public static final class_2378<class_2248> BLOCK = new class_2378<>();
    public static final class_2378<class_1792> ITEM = new class_2378<>();
    public static final class_2378<class_3031<?>> FEATURE = new class_2378<>();
    public static final class_2378<class_1761> CREATIVE_MODE_TAB = new class_2378<>();
}
