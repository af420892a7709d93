// Small working replacement (stubs/) for the Stope library's ClientWorldClock.
package us.ixdador.stope.api.client.render;

public final class ClientWorldClock {

    private ClientWorldClock() {
    }

    public static long dayTime() {
        throw new UnsupportedOperationException("filled by issue 6 (client)");
    }
}
