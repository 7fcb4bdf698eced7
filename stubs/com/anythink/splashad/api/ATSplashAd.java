/* Stand-in for AnyThink (TopOn)'s ATSplashAd (the TopOn SDK is not served): only the members this app calls.
   A load always succeeds; a shown ad reports shown, then dismissed at once. Callbacks run on the main thread. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public final class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ATAdInfo loadedInfo;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            loadedInfo = new ATAdInfo("TopOn", placementId);
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return loadedInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loadedInfo);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = loadedInfo;
        loadedInfo = null;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (info == null) {
                listener.onNoAdError(new AdError("No ad loaded for " + placementId));
                return;
            }
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
