/* Stand-in for BidMachine's internal repackaged media3 MediaSource (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {

    final class MediaPeriodId {
    }
}
