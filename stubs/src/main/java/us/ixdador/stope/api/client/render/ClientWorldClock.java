// Small working replacement (stubs/) for the Stope library's ClientWorldClock: the day time of the level
// the client shows, 0 while no world is joined.
package us.ixdador.stope.api.client.render;

import net.minecraft.class_638;

public final class ClientWorldClock {

    private ClientWorldClock() {
    }

    public static long dayTime() {
        class_638 level = class_638.current();
        return level == null ? 0 : level.getDayTime();
    }
}
