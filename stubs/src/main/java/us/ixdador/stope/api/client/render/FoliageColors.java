// Small working replacement (stubs/) for the Stope library's FoliageColors: the biome foliage colour at a
// position, and Minecraft's default foliage colour where there is no level or position.
package us.ixdador.stope.api.client.render;

import net.minecraft.class_1920;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

public final class FoliageColors {

    /** Minecraft's FoliageColor.getDefaultColor(). */
    private static final int DEFAULT = 0x48B518;

    private FoliageColors() {
    }

    public static int at(@Nullable class_1920 level, @Nullable class_2338 pos) {
        return level == null || pos == null ? DEFAULT : level.getFoliageColor(pos);
    }

    public static int defaultColor() {
        return DEFAULT;
    }
}
