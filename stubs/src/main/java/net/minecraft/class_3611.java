// Stand-in for Minecraft's Fluid (intermediary class_3611): only the type fluid tags are keyed by.
package net.minecraft;

public abstract class class_3611 {

    private class_3611() {
    }
}
