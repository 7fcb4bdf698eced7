/* Stand-in for BidMachine's internal repackaged media3 AudioRendererEventListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {

    final class EventDispatcher {

        /** Posted decoder-released event; no app path reaches it. */
        public static void g(EventDispatcher dispatcher, String decoderName) {
        }
    }
}
