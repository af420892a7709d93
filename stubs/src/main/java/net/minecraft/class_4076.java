// Stand-in for Minecraft's SectionPos (intermediary class_4076): only the block-to-section helper.
package net.minecraft;

public final class class_4076 {

    private class_4076() {
    }

    /** blockToSectionCoord: the 16-block chunk column a block coordinate falls in. */
    public static int method_18675(int blockCoord) {
        return blockCoord >> 4;
    }
}
