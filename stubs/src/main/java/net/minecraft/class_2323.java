// Stand-in for Minecraft's DoorBlock (intermediary class_2323): plain, with no door states.
package net.minecraft;

public class class_2323 extends class_2248 {

    public class_2323(class_4970.class_2251 properties) {
        super(properties);
    }
}
