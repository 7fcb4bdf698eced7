/* Stand-in for BidMachine's internal repackaged media3 ProgressiveMediaSource (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.ExtractorsFactory;

/** Holds the factory helper; the served androidx.media3.exoplayer.source.ProgressiveMediaSource does the media work. */
public final class ProgressiveMediaSource {

    private ProgressiveMediaSource() {
    }

    public static final class Factory {

        private Factory() {
        }

        /** Extractor-factory body; the stand-in plays nothing, so no extractor is made. */
        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory, PlayerId playerId) {
            return null;
        }
    }
}
