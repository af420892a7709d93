// Stand-in for Minecraft's BuiltInLootTables (intermediary class_39): the ids of the tables the mod names.
package net.minecraft;

public final class class_39 {

    private class_39() {
    }

    /** DESERT_PYRAMID */
    public static final class_2960 field_885 = new class_2960("chests/desert_pyramid");
    /** SIMPLE_DUNGEON */
    public static final class_2960 field_356 = new class_2960("chests/simple_dungeon");
    /** JUNGLE_TEMPLE */
    public static final class_2960 field_803 = new class_2960("chests/jungle_temple");
    /** ABANDONED_MINESHAFT */
    public static final class_2960 field_472 = new class_2960("chests/abandoned_mineshaft");
    /** STRONGHOLD_CORRIDOR */
    public static final class_2960 field_842 = new class_2960("chests/stronghold_corridor");
    /** STRONGHOLD_CROSSING */
    public static final class_2960 field_800 = new class_2960("chests/stronghold_crossing");
    /** STRONGHOLD_LIBRARY */
    public static final class_2960 field_683 = new class_2960("chests/stronghold_library");
    /** DESERT_PYRAMID_ARCHAEOLOGY */
    public static final class_2960 field_43354 = new class_2960("archaeology/desert_pyramid");
    /** DESERT_WELL_ARCHAEOLOGY */
    public static final class_2960 field_43353 = new class_2960("archaeology/desert_well");
    /** OCEAN_RUIN_WARM_ARCHAEOLOGY */
    public static final class_2960 field_43356 = new class_2960("archaeology/ocean_ruin_warm");
    /** OCEAN_RUIN_COLD_ARCHAEOLOGY */
    public static final class_2960 field_43357 = new class_2960("archaeology/ocean_ruin_cold");
    /** TRAIL_RUINS_ARCHAEOLOGY_COMMON */
    public static final class_2960 field_44648 = new class_2960("archaeology/trail_ruins_common");
    /** TRAIL_RUINS_ARCHAEOLOGY_RARE */
    public static final class_2960 field_44649 = new class_2960("archaeology/trail_ruins_rare");
}
