// Stand-in for Minecraft's ChatFormatting (intermediary class_124): the one format the mod uses.
package net.minecraft;

public enum class_124 {
    /** GOLD */
    field_1065
}
