/* Stand-in for BidMachine's internal repackaged media3 PlayerId (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.analytics;

/** Thin wrapper of the served androidx.media3.exoplayer.analytics.PlayerId. */
public final class PlayerId {
    public final androidx.media3.exoplayer.analytics.PlayerId media3;

    public PlayerId(androidx.media3.exoplayer.analytics.PlayerId media3) {
        this.media3 = media3;
    }
}
