// Stand-in for Minecraft's FluidTags (intermediary class_3486).
package net.minecraft;

public final class class_3486 {

    private class_3486() {
    }

    /** WATER */
    public static final class_6862<class_3611> field_15517 =
            new class_6862<>(new class_2960("fluid"), new class_2960("water"));
}
