// Small working replacement (stubs/) for the Stope library's CreativeTabIcons.
package us.ixdador.stope.api.client.render;

import net.minecraft.class_1761;
import net.minecraft.class_2960;

import us.ixdador.stope.api.registry.Registered;

public final class CreativeTabIcons {

    private CreativeTabIcons() {
    }

    public static void texture(Registered<class_1761> tab, class_2960 texture) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }
}
