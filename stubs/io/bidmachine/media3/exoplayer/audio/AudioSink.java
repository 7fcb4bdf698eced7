/* Stand-in for BidMachine's internal repackaged media3 AudioSink (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.audio;

public interface AudioSink {

    interface Listener {
    }

    final class AudioTrackConfig {
    }
}
