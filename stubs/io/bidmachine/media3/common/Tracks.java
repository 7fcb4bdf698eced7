/* Stand-in for BidMachine's internal repackaged media3 Tracks (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.Tracks. */
public final class Tracks {
    public final androidx.media3.common.Tracks media3;

    public Tracks(androidx.media3.common.Tracks media3) {
        this.media3 = media3;
    }
}
