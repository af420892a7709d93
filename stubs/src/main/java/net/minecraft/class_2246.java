// Stand-in for Minecraft's Blocks (intermediary class_2246): the few vanilla blocks the mod and its
// tests need, with their tags and fluid. Blocks the mod does not name carry plain names.
package net.minecraft;

public final class class_2246 {

    private class_2246() {
    }

    public static final class_2248 AIR = register("air", class_4970.class_2251.of().noCollission());
    public static final class_2248 STONE = register("stone", class_4970.class_2251.of());
    /** GRASS_BLOCK */
    public static final class_2248 field_10219 = register("grass_block", class_4970.class_2251.of().tag(class_3481.DIRT));
    /** MYCELIUM */
    public static final class_2248 field_10402 = register("mycelium", class_4970.class_2251.of().tag(class_3481.DIRT));
    /** DIRT */
    public static final class_2248 field_10566 = register("dirt", class_4970.class_2251.of().tag(class_3481.DIRT));
    public static final class_2248 SAND = register("sand", class_4970.class_2251.of().tag(class_3481.field_15466));
    /** WATER: replaceable by trees, but its fluid keeps leaves out. */
    public static final class_2248 field_10382 = register("water", class_4970.class_2251.of().noCollission()
            .tag(class_3481.field_44470).fluid(class_3610.WATER));

    private static class_2248 register(String path, class_4970.class_2251 properties) {
        return class_7923.BLOCK.register(new class_2960(path), new class_2248(properties));
    }
}
