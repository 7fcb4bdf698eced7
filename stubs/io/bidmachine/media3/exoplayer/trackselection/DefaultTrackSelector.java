/* Stand-in for BidMachine's internal repackaged media3 DefaultTrackSelector (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.TrackGroup;

import java.util.Collections;
import java.util.List;

/** Holds the selector's nested types and helpers; the served androidx.media3.exoplayer.trackselection.DefaultTrackSelector selects tracks. */
public final class DefaultTrackSelector {

    private DefaultTrackSelector() {
    }

    /** Thin wrapper of the served DefaultTrackSelector.Parameters. */
    public static final class Parameters {
        public final androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters media3;

        public Parameters(androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters media3) {
            this.media3 = media3;
        }
    }

    public abstract static class TrackInfo {

        /** Takes this package's TrackGroup wrapper, so it cannot extend the served factory. */
        public interface Factory {
            List<?> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    /** Track-info factory body; the stand-in offers no tracks. */
    public static List<?> b(Parameters parameters, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return Collections.emptyList();
    }

    /** Compares two ints in natural order. */
    public static int c(int first, int second) {
        return Integer.compare(first, second);
    }
}
