// Stand-in for Minecraft's Component (intermediary class_2561): translatable text, without a language.
package net.minecraft;

public interface class_2561 {

    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    /** With no language loaded, the text reads as its key. */
    String getString();
}
