// Small working replacement (stubs/) for the Stope library's RecipeViewers: keeps the info lines the
// mod gives each item, for whichever recipe viewer is installed to show.
package us.ixdador.stope.api.recipeviewer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import us.ixdador.stope.api.registry.Registered;

public final class RecipeViewers {

    private static final Map<class_2960, List<class_2561>> INFO = new ConcurrentHashMap<>();

    private RecipeViewers() {
    }

    public static void info(Registered<?> item, class_2561... lines) {
        INFO.put(item.id(), List.of(lines));
    }

    /** The info lines of an item, empty when it has none. */
    public static List<class_2561> lines(class_2960 item) {
        return INFO.getOrDefault(item, List.of());
    }
}
