/* Stand-in for BidMachine's internal media3 DRM helper e (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.drm;

public final class e {

    private e() {
    }

    /** Per-dispatcher body of a DRM error event; the stand-in plays no protected content. */
    public static void a(Throwable error, DrmSessionEventListener.EventDispatcher dispatcher) {
    }
}
