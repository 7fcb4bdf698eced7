/* Stand-in for BidMachine's internal repackaged media3 NetworkTypeObserver (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common.util;

public final class NetworkTypeObserver {

    public interface Listener {
    }

    /** Posted listener registration; no app path reaches it. */
    public static void a(NetworkTypeObserver observer, Listener listener) {
    }
}
