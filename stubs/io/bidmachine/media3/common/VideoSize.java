/* Stand-in for BidMachine's internal repackaged media3 VideoSize (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.VideoSize. */
public final class VideoSize {
    public final androidx.media3.common.VideoSize media3;

    public VideoSize(androidx.media3.common.VideoSize media3) {
        this.media3 = media3;
    }
}
