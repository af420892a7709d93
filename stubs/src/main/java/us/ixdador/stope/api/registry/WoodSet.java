// Small working replacement (stubs/) for the Stope library's WoodSet: one wood's blocks and items,
// registered under the set's path: <path>_log, _leaves, _sapling, potted_<path>_sapling, _door,
// _trapdoor, each with a block item but the flower pot, and the set's boat.
package us.ixdador.stope.api.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2362;
import net.minecraft.class_2465;
import net.minecraft.class_2533;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class WoodSet<L extends class_2248, S extends class_2248> {

    private final String path;
    private final List<Registered<? extends class_1792>> items = new ArrayList<>();
    private Registered<class_2465> log;
    private Registered<L> leaves;
    private Registered<S> sapling;
    private Registered<class_2362> pottedSapling;
    private Registered<class_2323> door;
    private Registered<class_2533> trapdoor;

    private WoodSet(String path) {
        this.path = path;
    }

    /** Registers a wood set; the leaves and sapling come from the mod's factories. */
    public static <L extends class_2248, S extends class_2248> WoodSet<L, S> register(BoatSet boats, String path,
            Function<class_4970.class_2251, L> leaves, Function<class_4970.class_2251, S> sapling) {
        Registrar registrar = boats.registrar();
        WoodSet<L, S> set = new WoodSet<>(path);
        set.log = set.block(registrar, path + "_log", new class_2465(class_4970.class_2251.of()));
        set.leaves = set.block(registrar, path + "_leaves", leaves.apply(class_4970.class_2251.of()));
        set.sapling = set.block(registrar, path + "_sapling", sapling.apply(class_4970.class_2251.of().noCollission()));
        set.pottedSapling = registrar.register(class_7923.BLOCK, "potted_" + path + "_sapling",
                new class_2362(set.sapling.get(), class_4970.class_2251.of()));
        set.door = set.block(registrar, path + "_door", new class_2323(class_4970.class_2251.of()));
        set.trapdoor = set.block(registrar, path + "_trapdoor", new class_2533(class_4970.class_2251.of()));
        set.items.add(boats.add(path));
        return set;
    }

    private <B extends class_2248> Registered<B> block(Registrar registrar, String id, B block) {
        Registered<B> registered = registrar.register(class_7923.BLOCK, id, block);
        items.add(registrar.register(class_7923.ITEM, id, new class_1747(block, new class_1792.class_1793())));
        return registered;
    }

    public String path() {
        return path;
    }

    public Registered<class_2465> log() {
        return log;
    }

    public Registered<L> leaves() {
        return leaves;
    }

    public Registered<S> sapling() {
        return sapling;
    }

    public Registered<class_2362> pottedSapling() {
        return pottedSapling;
    }

    public Registered<class_2323> door() {
        return door;
    }

    public Registered<class_2533> trapdoor() {
        return trapdoor;
    }

    /** The set's items: log, leaves, sapling, door, trapdoor, boat. */
    public List<Registered<? extends class_1792>> items() {
        return List.copyOf(items);
    }
}
