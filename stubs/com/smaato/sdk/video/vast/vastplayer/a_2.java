/* Stand-in for Smaato's internal VAST player part a_2 (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.video.vast.vastplayer;

import android.util.Log;

import com.smaato.sdk.video.vast.model.VastBeaconEvent;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    /** The player's event listener, or null when none is set. */
    public final AtomicReference<VastVideoPlayer.EventListener> c = new AtomicReference<>();

    /** Fires a beacon; nothing is sent, one log line is written. */
    public void c(VastBeaconEvent event) {
        Log.d("VastPlayer", "beacon " + event);
    }
}
