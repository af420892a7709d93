package us.ixdador.ancienttrees.block;

import net.minecraft.class_2248;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/**
 * Leaves that may hold a seed: generated trees mark a few of their exposed leaves with
 * {@link #SEED}, and those leaves drop the species' sapling.
 */
public class SeedLeavesBlock extends class_2397 {

    /** Whether this leaf holds a seed; false unless tree generation sets it. */
    public static final class_2746 SEED = class_2746.method_11825("seed");

    public SeedLeavesBlock(class_4970.class_2251 properties) {
        super(properties);
        // Every leaf starts without a seed, so a leaf placed any other way never drops a sapling
        // unless generation sets SEED.
        method_9590(method_9564().method_11657(SEED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Keeps the leaves' own properties. SEED is added next to them, and it must be in the
        // builder before the constructor can set it.
        super.method_9515(builder);
        builder.method_11667(SEED);
    }
}
