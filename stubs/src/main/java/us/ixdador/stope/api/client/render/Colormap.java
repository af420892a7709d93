// Small working replacement (stubs/) for the Stope library's Colormap.
package us.ixdador.stope.api.client.render;

import net.minecraft.class_2960;

public final class Colormap {

    private Colormap() {
    }

    public static Colormap of(class_2960 texture, int fallback) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }

    public int color(int u, int v) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }
}
