// Small working replacement (stubs/) for the Stope library's SaplingGrowers: the grower a sapling is
// built with, growing the configured feature with the given key.
package us.ixdador.stope.api.worldgen;

import net.minecraft.class_2647;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public final class SaplingGrowers {

    private SaplingGrowers() {
    }

    public static class_2647 of(class_5321<class_2975<?, ?>> feature) {
        return new class_2647() {
            @Override
            protected class_5321<class_2975<?, ?>> getConfiguredFeature(class_5819 random) {
                return feature;
            }
        };
    }
}
