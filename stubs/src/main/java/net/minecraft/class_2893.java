// Stand-in for Minecraft's GenerationStep (intermediary class_2893) and its Decoration steps
// (class_2895), in Minecraft's order. Steps the mod does not name carry plain names.
package net.minecraft;

public final class class_2893 {

    private class_2893() {
    }

    /** Decoration. */
    public enum class_2895 {
        RAW_GENERATION,
        LAKES,
        LOCAL_MODIFICATIONS,
        UNDERGROUND_STRUCTURES,
        SURFACE_STRUCTURES,
        STRONGHOLDS,
        UNDERGROUND_ORES,
        UNDERGROUND_DECORATION,
        FLUID_SPRINGS,
        /** VEGETAL_DECORATION */
        field_13178,
        TOP_LAYER_MODIFICATION
    }
}
