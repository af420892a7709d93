// Stand-in for Minecraft's TrapDoorBlock (intermediary class_2533): plain, with no trapdoor states.
package net.minecraft;

public class class_2533 extends class_2248 {

    public class_2533(class_4970.class_2251 properties) {
        super(properties);
    }
}
