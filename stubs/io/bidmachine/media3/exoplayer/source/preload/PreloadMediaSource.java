/* Stand-in for BidMachine's internal repackaged media3 PreloadMediaSource (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.common.Timeline;

public final class PreloadMediaSource {

    /** Posted timeline task; no app path reaches it. */
    public static void b(PreloadMediaSource source, Timeline timeline) {
    }
}
