/* Stand-in for the H5 ad SDK's AdController (the H5 ad SDK is not served): only the members this app calls.
   A load always succeeds (1000). A show of a loaded ad reports shown (1020), then complete (1030: watched
   to the end and closed); a show with nothing loaded reports dismissed (1021). Events arrive on the main thread. */
package com.h5.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdController {
    private static final int CODE_LOADED = 1000;
    private static final int CODE_SHOWN = 1020;
    private static final int CODE_DISMISSED = 1021;
    private static final int CODE_COMPLETE = 1030;

    private static volatile boolean interstitialLoaded;
    private static volatile boolean rewardedLoaded;

    private AdController() {
    }

    public static void loadInterstitial(AdEventListener listener) {
        post(() -> {
            interstitialLoaded = true;
            listener.onEvent(CODE_LOADED, "interstitial loaded");
        });
    }

    public static void loadRewarded(AdEventListener listener) {
        post(() -> {
            rewardedLoaded = true;
            listener.onEvent(CODE_LOADED, "rewarded loaded");
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialLoaded;
    }

    public static boolean isRewardedReady() {
        return rewardedLoaded;
    }

    /** No network pays here, so the revenue is unknown: 0. */
    public static double getInterstitialRevenue() {
        return 0.0;
    }

    /** No network pays here, so the revenue is unknown: 0. */
    public static double getRewardedRevenue() {
        return 0.0;
    }

    public static void showInterstitial(Activity activity, AdEventListener listener) {
        boolean ready = interstitialLoaded;
        interstitialLoaded = false;
        post(() -> report(ready, listener));
    }

    public static void showRewarded(Activity activity, AdEventListener listener) {
        boolean ready = rewardedLoaded;
        rewardedLoaded = false;
        post(() -> report(ready, listener));
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static void report(boolean ready, AdEventListener listener) {
        if (!ready) {
            listener.onEvent(CODE_DISMISSED, "no ad loaded");
            return;
        }
        listener.onEvent(CODE_SHOWN, "shown");
        listener.onEvent(CODE_COMPLETE, "complete");
    }
}
