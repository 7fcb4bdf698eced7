/* Stand-in for BidMachine's internal repackaged media3 TrackSelectionParameters (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin subclass of the served androidx.media3.common.TrackSelectionParameters. */
public class TrackSelectionParameters extends androidx.media3.common.TrackSelectionParameters {

    protected TrackSelectionParameters(Builder builder) {
        super(builder);
    }
}
