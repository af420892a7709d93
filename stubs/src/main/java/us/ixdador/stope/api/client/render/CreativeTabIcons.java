// Small working replacement (stubs/) for the Stope library's CreativeTabIcons: keeps the icon texture
// given to a creative tab, by tab id, for the host to read.
package us.ixdador.stope.api.client.render;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1761;
import net.minecraft.class_2960;

import us.ixdador.stope.api.registry.Registered;

public final class CreativeTabIcons {

    private static final Map<class_2960, class_2960> TEXTURES = new ConcurrentHashMap<>();

    private CreativeTabIcons() {
    }

    public static void texture(Registered<class_1761> tab, class_2960 texture) {
        TEXTURES.put(tab.id(), texture);
    }

    public static Optional<class_2960> textureOf(class_2960 tab) {
        return Optional.ofNullable(TEXTURES.get(tab));
    }
}
