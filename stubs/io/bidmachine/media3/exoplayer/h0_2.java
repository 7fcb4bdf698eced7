/* Stand-in for BidMachine's internal media3 player listener events h0_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackSelectionParameters;

public final class h0_2 {

    private h0_2() {
    }

    public static void k(TrackSelectionParameters parameters, Player.Listener listener) {
        listener.onTrackSelectionParametersChanged(parameters);
    }

    public static void m(AudioAttributes audioAttributes, Player.Listener listener) {
        listener.onAudioAttributesChanged(audioAttributes.media3);
    }

    /** Posted playback-info update; no app path reaches it. */
    public static void a(h0_2 owner, ExoPlayerImplInternal$PlaybackInfoUpdate update) {
    }
}
