// Small working replacement (stubs/) for the Stope library's BiomeFeatures: placed features added to
// the biomes of a tag at a generation step, each behind a gate; the host asks which a biome gets.
package us.ixdador.stope.api.worldgen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;

public final class BiomeFeatures {

    private record Addition(class_5321<class_6796> feature, class_6862<class_1959> biomes,
            class_2893.class_2895 step, BooleanSupplier gate) {
    }

    private static final List<Addition> ADDITIONS = new CopyOnWriteArrayList<>();

    private BiomeFeatures() {
    }

    /** The gate is read each time a biome is decorated, not now. */
    public static void add(class_5321<class_6796> feature, class_6862<class_1959> biomes, class_2893.class_2895 step,
            BooleanSupplier gate) {
        ADDITIONS.add(new Addition(feature, biomes, step, gate));
    }

    /** The placed features a biome with these tags gets at {@code step}, in the order added; gates are read now. */
    public static List<class_5321<class_6796>> featuresFor(Set<class_6862<class_1959>> biomeTags,
            class_2893.class_2895 step) {
        return ADDITIONS.stream()
                .filter(a -> a.step() == step && biomeTags.contains(a.biomes()) && a.gate().getAsBoolean())
                .map(Addition::feature)
                .toList();
    }
}
