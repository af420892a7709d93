// Small working replacement (stubs/) for the Stope library's SaplingGrowers: the grower a sapling is
// built with, growing the configured feature with the given key and telling TreeGrownCallback when a
// tree has grown.
package us.ixdador.stope.api.worldgen;

import net.minecraft.class_2338;
import net.minecraft.class_2647;
import net.minecraft.class_2680;
import net.minecraft.class_2975;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

import us.ixdador.stope.api.event.TreeGrownCallback;

public final class SaplingGrowers {

    private SaplingGrowers() {
    }

    public static class_2647 of(class_5321<class_2975<?, ?>> feature) {
        return new class_2647() {
            @Override
            protected class_5321<class_2975<?, ?>> getConfiguredFeature(class_5819 random) {
                return feature;
            }

            @Override
            public boolean method_11431(class_3218 level, class_2338 pos, class_2680 state, class_5819 random) {
                boolean grown = super.method_11431(level, pos, state, random);
                if (grown) {
                    TreeGrownCallback.EVENT.invoker().onTreeGrown(level, pos, state);
                }
                return grown;
            }
        };
    }
}
