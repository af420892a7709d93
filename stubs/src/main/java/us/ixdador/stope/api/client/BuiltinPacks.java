// Small working replacement (stubs/) for the Stope library's BuiltinPacks.
package us.ixdador.stope.api.client;

import net.minecraft.class_2561;

public final class BuiltinPacks {

    private BuiltinPacks() {
    }

    public static void register(String modId, String packId, class_2561 title) {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }
}
