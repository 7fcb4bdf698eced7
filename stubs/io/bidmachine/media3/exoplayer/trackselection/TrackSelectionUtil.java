/* Stand-in for BidMachine's internal repackaged media3 TrackSelectionUtil (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.trackselection;

/** Holds the factory type; the served androidx.media3.exoplayer.trackselection.TrackSelectionUtil has the helpers. */
public final class TrackSelectionUtil {

    private TrackSelectionUtil() {
    }

    /** Takes this package's ExoTrackSelection types, so it cannot extend the served factory. */
    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
