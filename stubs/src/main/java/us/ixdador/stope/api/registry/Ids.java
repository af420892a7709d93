// Small working replacement (stubs/) for the Stope library's Ids, written from the mod's calls.
package us.ixdador.stope.api.registry;

import net.minecraft.class_2960;

public final class Ids {

    private Ids() {
    }

    public static class_2960 of(String namespace, String path) {
        return new class_2960(namespace, path);
    }
}
