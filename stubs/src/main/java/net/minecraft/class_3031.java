// Stand-in for Minecraft's Feature (intermediary class_3031): something that places itself in a level.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC extends class_3037> {

    /** The codec reads the configuration from data; the stand-in has no use for it. */
    public class_3031(Codec<FC> configCodec) {
    }

    /** place */
    public abstract boolean method_13151(class_5821<FC> context);

    /** isDirt */
    public static boolean method_23396(class_2680 state) {
        return state.method_26164(class_3481.DIRT);
    }
}
