/* Stand-in for BidMachine's internal repackaged media3 MediaCodecUtil (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.mediacodec;

import io.bidmachine.media3.common.Format;

/** Holds the codec-ranking helpers; the served androidx.media3.exoplayer.mediacodec.MediaCodecUtil queries codecs. */
public final class MediaCodecUtil {

    private MediaCodecUtil() {
    }

    /** Score of a codec for a format; the stand-in ranks no codec above another. */
    public static int b(Format format, MediaCodecInfo codecInfo) {
        return 0;
    }

    /** Orders two values by score, highest first. */
    @SuppressWarnings("unchecked")
    public static int d(w_2 scoreProvider, Object first, Object second) {
        return Integer.compare(scoreProvider.getScore(second), scoreProvider.getScore(first));
    }
}
