// Stand-in for Minecraft's FeaturePlaceContext (intermediary class_5821): where and with what random
// a feature places; the mod's features read no configuration from it.
package net.minecraft;

public class class_5821<FC extends class_3037> {

    private final class_5281 level;
    private final class_5819 random;
    private final class_2338 origin;

    public class_5821(class_5281 level, class_5819 random, class_2338 origin) {
        this.level = level;
        this.random = random;
        this.origin = origin;
    }

    /** level */
    public class_5281 method_33652() {
        return level;
    }

    /** random */
    public class_5819 method_33654() {
        return random;
    }

    /** origin */
    public class_2338 method_33655() {
        return origin;
    }
}
