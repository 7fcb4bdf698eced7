/* Stand-in for AnyThink (TopOn)'s ATInterstitial (the TopOn SDK is not served): only the members this app calls.
   A load always succeeds; a shown ad reports shown, then closed at once. Callbacks run on the main thread. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public final class ATInterstitial {
    private final String placementId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ATInterstitialListener listener;
    private ATAdInfo loadedInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            loadedInfo = new ATAdInfo("TopOn", placementId);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return loadedInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loadedInfo);
    }

    public void show(Activity activity) {
        ATAdInfo info = loadedInfo;
        loadedInfo = null;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (info == null) {
                listener.onInterstitialAdVideoError(new AdError("No ad loaded for " + placementId));
                return;
            }
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
