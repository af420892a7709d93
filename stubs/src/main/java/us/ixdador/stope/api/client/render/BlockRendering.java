// Small working replacement (stubs/) for the Stope library's BlockRendering.
package us.ixdador.stope.api.client.render;

import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

import us.ixdador.stope.api.registry.Registered;

public final class BlockRendering {

    private BlockRendering() {
    }

    public static void cutout(Registered<? extends class_2248> block) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }

    public static void blockColor(Registered<? extends class_2248> block, class_322 color) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }

    public static void itemColor(Registered<? extends class_2248> block, class_326 color) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }
}
