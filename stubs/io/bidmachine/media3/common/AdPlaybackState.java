/* Stand-in for BidMachine's internal repackaged media3 AdPlaybackState (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

public final class AdPlaybackState {
}
