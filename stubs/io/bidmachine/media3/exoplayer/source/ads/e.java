/* Stand-in for BidMachine's internal repackaged media3 ads e (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source.ads;

import io.bidmachine.media3.common.AdPlaybackState;

public final class e {

    /** Posted ad-state task; no app path reaches it. */
    public static void a(e owner, AdPlaybackState adPlaybackState) {
    }
}
