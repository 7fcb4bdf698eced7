/* Stand-in for Verve HyBid's PNHttpClient (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.network;

public final class PNHttpClient {
    private PNHttpClient() {
    }

    /** Sends a pending request; nothing is sent by the stand-in. */
    public static void a(PendingRequest request) {
    }
}
