/* Stand-in for BidMachine's repackaged media3 CompositingVideoSinkProvider (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.video;

public final class CompositingVideoSinkProvider {
    private CompositingVideoSinkProvider() {
    }

    /** Posted frame-render task; no video is composited in the stand-in. */
    public static void b(CompositingVideoSinkProvider provider) {
    }
}
