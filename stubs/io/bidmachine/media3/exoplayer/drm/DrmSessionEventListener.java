/* Stand-in for BidMachine's internal repackaged media3 DrmSessionEventListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.drm;

/** Thin sub-interface of the served androidx.media3.exoplayer.drm.DrmSessionEventListener. */
public interface DrmSessionEventListener extends androidx.media3.exoplayer.drm.DrmSessionEventListener {

    class EventDispatcher extends androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher {
    }
}
