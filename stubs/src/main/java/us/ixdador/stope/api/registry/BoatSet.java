// Small working replacement (stubs/) for the Stope library's BoatSet: the boat item of each wood set,
// registered as a plain item since the Minecraft stand-in has no entities.
package us.ixdador.stope.api.registry;

import net.minecraft.class_1792;
import net.minecraft.class_7923;

public final class BoatSet {

    private final Registrar registrar;

    BoatSet(Registrar registrar) {
        this.registrar = registrar;
    }

    Registrar registrar() {
        return registrar;
    }

    /** Registers {@code <path>_boat}. */
    Registered<class_1792> add(String path) {
        return registrar.register(class_7923.ITEM, path + "_boat", new class_1792(new class_1792.class_1793()));
    }
}
