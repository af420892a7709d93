// Stand-in for Minecraft's ServerPlayer (intermediary class_3222): a position, the spectator flag and
// the advancement criteria fired for the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 {

    /** One criterion fired for the player: the trigger and the subject it was fired with. */
    public record Criterion(class_2960 trigger, class_2960 subject) {
    }

    private final double x;
    private final double y;
    private final double z;
    private final boolean spectator;
    private final List<Criterion> criteria = new ArrayList<>();

    public class_3222(double x, double y, double z, boolean spectator) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.spectator = spectator;
    }

    /** isSpectator */
    public boolean method_7325() {
        return spectator;
    }

    /** distanceToSqr(x, y, z) */
    public double method_5649(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public void award(class_2960 trigger, class_2960 subject) {
        criteria.add(new Criterion(trigger, subject));
    }

    public List<Criterion> criteria() {
        return List.copyOf(criteria);
    }
}
