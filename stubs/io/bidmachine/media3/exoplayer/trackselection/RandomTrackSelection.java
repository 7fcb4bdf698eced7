/* Stand-in for BidMachine's internal repackaged media3 RandomTrackSelection (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.trackselection;

/** Holds the factory type; the served androidx.media3.exoplayer.trackselection.RandomTrackSelection selects tracks. */
public final class RandomTrackSelection {

    private RandomTrackSelection() {
    }

    /** Thin wrapper of the served RandomTrackSelection.Factory. */
    public static final class Factory {
        public final androidx.media3.exoplayer.trackselection.RandomTrackSelection.Factory media3;

        public Factory(androidx.media3.exoplayer.trackselection.RandomTrackSelection.Factory media3) {
            this.media3 = media3;
        }

        /** Adaptive-selection body; the stand-in plays nothing, so no selection is made. */
        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return null;
        }
    }
}
