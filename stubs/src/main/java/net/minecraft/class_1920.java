// Stand-in for Minecraft's BlockAndTintGetter (intermediary class_1920): what a block colour reads.
package net.minecraft;

public interface class_1920 {
}
