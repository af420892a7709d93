// Small working replacement (stubs/) for the Stope library's Registrar: registers a mod's entries into
// the Minecraft stand-in's registries at once, under the mod's namespace.
package us.ixdador.stope.api.registry;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_7923;

public final class Registrar {

    private final String modId;

    private Registrar(String modId) {
        this.modId = modId;
    }

    public static Registrar of(String modId) {
        return new Registrar(modId);
    }

    /** The boats of this mod's wood sets. */
    public BoatSet boats() {
        return new BoatSet(this);
    }

    public <F extends class_3031<?>> Registered<F> feature(String path, Supplier<F> factory) {
        return register(class_7923.FEATURE, path, factory.get());
    }

    /** A creative tab whose icon and contents are built each time the game asks for them. */
    public Registered<class_1761> creativeTab(String path, class_2561 title, Supplier<class_1799> icon,
            Supplier<List<class_1799>> contents) {
        return register(class_7923.CREATIVE_MODE_TAB, path, new class_1761(title, icon, contents));
    }

    <T, V extends T> Registered<V> register(class_2378<T> registry, String path, V value) {
        class_2960 id = Ids.of(modId, path);
        return new Registered<>(id, registry.register(id, value));
    }
}
