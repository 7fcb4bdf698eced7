/* Stand-in for Verve HyBid's HyBidAdvertisingId (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.utils;

public class HyBidAdvertisingId {
    /** Told the advertising id once it is known. */
    public interface Listener {
        void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking);
    }

    public static void b(HyBidAdvertisingId id, Listener listener) {
    }
}
