/* Stand-in for BidMachine's internal repackaged media3 ProgressiveMediaExtractor (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

/** Thin sub-interface of the served androidx.media3.exoplayer.source.ProgressiveMediaExtractor. */
public interface ProgressiveMediaExtractor extends androidx.media3.exoplayer.source.ProgressiveMediaExtractor {

    /** Takes this package's PlayerId wrapper, so it cannot extend the served Factory. */
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
