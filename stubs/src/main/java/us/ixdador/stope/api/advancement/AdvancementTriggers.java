// Small working replacement (stubs/) for the Stope library's AdvancementTriggers: keeps each trigger
// by id, as the game's criteria registry would.
package us.ixdador.stope.api.advancement;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

public final class AdvancementTriggers {

    private static final Map<class_2960, AdvancementTrigger> TRIGGERS = new ConcurrentHashMap<>();

    private AdvancementTriggers() {
    }

    public static AdvancementTrigger register(class_2960 id) {
        AdvancementTrigger trigger = new AdvancementTrigger(id);
        if (TRIGGERS.putIfAbsent(id, trigger) != null) {
            throw new IllegalStateException("Trigger already registered: " + id);
        }
        return trigger;
    }

    /** The trigger an advancement's criterion names. */
    public static Optional<AdvancementTrigger> get(class_2960 id) {
        return Optional.ofNullable(TRIGGERS.get(id));
    }
}
