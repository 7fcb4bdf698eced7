/* Stand-in for BidMachine's internal repackaged media3 TrackGroup (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.TrackGroup. */
public final class TrackGroup {
    public final androidx.media3.common.TrackGroup media3;

    public TrackGroup(androidx.media3.common.TrackGroup media3) {
        this.media3 = media3;
    }
}
