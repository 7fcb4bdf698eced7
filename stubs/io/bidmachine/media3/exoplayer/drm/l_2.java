/* Stand-in for BidMachine's internal media3 DRM helper l_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.drm;

public final class l_2 {
    private l_2() {
    }

    /** Posted DRM task on helper e; the stand-in plays no protected content. */
    public static void a(e helper) {
    }
}
