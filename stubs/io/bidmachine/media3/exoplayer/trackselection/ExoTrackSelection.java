/* Stand-in for BidMachine's internal repackaged media3 ExoTrackSelection (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.trackselection;

/** Thin sub-interface of the served androidx.media3.exoplayer.trackselection.ExoTrackSelection. */
public interface ExoTrackSelection extends androidx.media3.exoplayer.trackselection.ExoTrackSelection {

    /** Thin wrapper of the served ExoTrackSelection.Definition. */
    final class Definition {
        public final androidx.media3.exoplayer.trackselection.ExoTrackSelection.Definition media3;

        public Definition(androidx.media3.exoplayer.trackselection.ExoTrackSelection.Definition media3) {
            this.media3 = media3;
        }
    }
}
