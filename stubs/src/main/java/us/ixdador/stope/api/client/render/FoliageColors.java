// Small working replacement (stubs/) for the Stope library's FoliageColors.
package us.ixdador.stope.api.client.render;

import net.minecraft.class_1920;
import net.minecraft.class_2338;

public final class FoliageColors {

    private FoliageColors() {
    }

    public static int at(class_1920 level, class_2338 pos) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }

    public static int defaultColor() {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }
}
