// Stand-in for Minecraft's ConfiguredFeature (intermediary class_2975): a feature and its config.
package net.minecraft;

public record class_2975<FC extends class_3037, F extends class_3031<FC>>(F feature, FC config) {

    public boolean place(class_5281 level, class_5819 random, class_2338 origin) {
        return feature.method_13151(new class_5821<>(level, random, origin));
    }
}
