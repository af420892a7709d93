// Stand-in for Minecraft's BlockTags (intermediary class_3481). DIRT is not named by the mod, so it
// carries its plain name.
package net.minecraft;

public final class class_3481 {

    private class_3481() {
    }

    public static final class_6862<class_2248> DIRT = tag("dirt");
    /** SAND */
    public static final class_6862<class_2248> field_15466 = tag("sand");
    /** LEAVES */
    public static final class_6862<class_2248> field_15503 = tag("leaves");
    /** REPLACEABLE_BY_TREES */
    public static final class_6862<class_2248> field_44470 = tag("replaceable_by_trees");

    private static class_6862<class_2248> tag(String path) {
        return new class_6862<>(new class_2960("block"), new class_2960(path));
    }
}
