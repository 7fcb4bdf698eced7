/* Stand-in for BidMachine's internal repackaged media3 ExoPlayerImplInternal.PlaybackInfoUpdate (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public final class ExoPlayerImplInternal$PlaybackInfoUpdate {
}
