/* Stand-in for Smaato's VastVideoPlayer (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    /** Told of the player's events. */
    public interface EventListener {
    }
}
