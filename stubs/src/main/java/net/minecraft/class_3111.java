// Stand-in for Minecraft's NoneFeatureConfiguration (intermediary class_3111): the empty configuration.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class class_3111 implements class_3037 {

    /** INSTANCE */
    public static final class_3111 field_24894 = new class_3111();
    /** CODEC: the configuration has no fields, so any text decodes to the one instance. */
    public static final Codec<class_3111> field_24893 =
            Codec.STRING.comapFlatMap(s -> DataResult.success(field_24894), c -> "");

    private class_3111() {
    }
}
