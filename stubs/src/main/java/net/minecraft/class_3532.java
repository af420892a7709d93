// Stand-in for Minecraft's Mth (intermediary class_3532): sine and cosine in radians.
package net.minecraft;

public final class class_3532 {

    private class_3532() {
    }

    /** sin */
    public static float method_15374(float radians) {
        // This is exact; Minecraft reads a 65536-entry table, so results can differ slightly.
        return (float) Math.sin(radians);
    }

    /** cos */
    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }
}
