/* Stand-in for BidMachine's internal repackaged media3 ads d_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source.ads;

import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class d_2 {

    /** Posted ad-period task; no app path reaches it. */
    public static void a(d_2 owner, MediaSource.MediaPeriodId mediaPeriodId) {
    }
}
