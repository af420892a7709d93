// Stand-in for Minecraft's BlockItem (intermediary class_1747): the item that places a block.
package net.minecraft;

public class class_1747 extends class_1792 {

    public class_1747(class_2248 block, class_1792.class_1793 properties) {
        super(properties);
        // Minecraft maps the block to its item on registration, not construction.
        BY_BLOCK.put(block, this);
    }
}
