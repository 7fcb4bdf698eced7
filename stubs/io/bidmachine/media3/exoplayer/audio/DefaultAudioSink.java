/* Stand-in for BidMachine's internal repackaged media3 DefaultAudioSink (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.audio;

/** Thin wrapper of the served androidx.media3.exoplayer.audio.DefaultAudioSink. */
public final class DefaultAudioSink {
    public final androidx.media3.exoplayer.audio.DefaultAudioSink media3;

    public DefaultAudioSink(androidx.media3.exoplayer.audio.DefaultAudioSink media3) {
        this.media3 = media3;
    }

    /** Body of the sink's posted task; the served sink runs its own. */
    public static void c(DefaultAudioSink sink) {
    }

    /** Posted audio-track-initialized event; no app path reaches it. */
    public static void b(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
    }
}
