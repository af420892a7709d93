// Stand-in for Minecraft's TagKey (intermediary class_6862): a tag id within a registry.
package net.minecraft;

public record class_6862<T>(class_2960 registry, class_2960 id) {
}
