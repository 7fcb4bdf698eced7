/* Stand-in for BidMachine's repackaged media3 HlsSampleStreamWrapper (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.hls;

public final class HlsSampleStreamWrapper {
    private HlsSampleStreamWrapper() {
    }

    public interface Callback {
        void onPrepared();
    }
}
