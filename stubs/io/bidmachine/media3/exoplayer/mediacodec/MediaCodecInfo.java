/* Stand-in for BidMachine's internal repackaged media3 MediaCodecInfo (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.mediacodec;

/** Thin wrapper of the served androidx.media3.exoplayer.mediacodec.MediaCodecInfo. */
public final class MediaCodecInfo {
    public final androidx.media3.exoplayer.mediacodec.MediaCodecInfo media3;

    public MediaCodecInfo(androidx.media3.exoplayer.mediacodec.MediaCodecInfo media3) {
        this.media3 = media3;
    }
}
