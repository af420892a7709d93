// Small working replacement (stubs/) for the Stope library's TreeGrownCallback: fired when a sapling
// has grown into a tree, with the level, the sapling's position and its state.
package us.ixdador.stope.api.event;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

@FunctionalInterface
public interface TreeGrownCallback {

    Event<TreeGrownCallback> EVENT = new Event<>(listeners -> (level, pos, sapling) -> {
        for (TreeGrownCallback listener : listeners) {
            listener.onTreeGrown(level, pos, sapling);
        }
    });

    void onTreeGrown(class_3218 level, class_2338 pos, class_2680 sapling);
}
