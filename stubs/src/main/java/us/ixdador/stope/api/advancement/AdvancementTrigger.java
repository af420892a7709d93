// Small working replacement (stubs/) for the Stope library's AdvancementTrigger: a criterion trigger
// that the mod fires for a player with a subject.
package us.ixdador.stope.api.advancement;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class AdvancementTrigger {

    private final class_2960 id;

    AdvancementTrigger(class_2960 id) {
        this.id = id;
    }

    public class_2960 id() {
        return id;
    }

    /** Records the criterion on the player, who is then credited with it. */
    public void fire(class_3222 player, class_2960 subject) {
        player.award(id, subject);
    }
}
