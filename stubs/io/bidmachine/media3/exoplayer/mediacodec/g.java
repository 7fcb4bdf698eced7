/* Stand-in for BidMachine's internal media3 codec adapter g (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.mediacodec;

public final class g {
    private g() {
    }

    /** Posted codec task; no codec runs in the stand-in. */
    public static void a(g adapter) {
    }
}
