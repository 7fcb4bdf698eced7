/* Stand-in for BidMachine's repackaged media3 VideoRendererEventListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.media3.common.VideoSize;

public interface VideoRendererEventListener {

    /** Thin wrapper of the served androidx.media3 EventDispatcher; the static lambdas forward to it. */
    final class EventDispatcher {
        public final androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher media3;

        public EventDispatcher(androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher media3) {
            this.media3 = media3;
        }

        public static void c(EventDispatcher dispatcher, String decoderName) {
            dispatcher.media3.decoderReleased(decoderName);
        }

        public static void j(EventDispatcher dispatcher, VideoSize videoSize) {
            dispatcher.media3.videoSizeChanged(videoSize.media3);
        }

        /** Posted codec-error event. */
        public static void f(EventDispatcher dispatcher, Exception error) {
            dispatcher.media3.videoCodecError(error);
        }
    }
}
