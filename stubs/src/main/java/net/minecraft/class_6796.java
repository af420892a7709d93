// Stand-in for Minecraft's PlacedFeature (intermediary class_6796): only the type its keys name.
package net.minecraft;

public final class class_6796 {

    private class_6796() {
    }
}
