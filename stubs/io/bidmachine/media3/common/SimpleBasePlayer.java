/* Stand-in for BidMachine's internal repackaged media3 SimpleBasePlayer (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

import android.os.Looper;

/** Thin subclass of the served androidx.media3.common.SimpleBasePlayer. */
public abstract class SimpleBasePlayer extends androidx.media3.common.SimpleBasePlayer implements Player {

    protected SimpleBasePlayer(Looper applicationLooper) {
        super(applicationLooper);
    }

    /** Listener-set iteration end: tells the listener which events happened. */
    public static void L(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        listener.onEvents(player, new androidx.media3.common.Player.Events(flags.media3));
    }

    /** Tracks-changed event for one listener. */
    public static void F(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks.media3);
    }

    /** Posted state-future task; no app path reaches it. */
    public static void j(SimpleBasePlayer player, com.google.common.util.concurrent.ListenableFuture future) {
    }
}
