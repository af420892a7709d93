// Stand-in for Minecraft's FeatureConfiguration (intermediary class_3037).
package net.minecraft;

public interface class_3037 {
}
