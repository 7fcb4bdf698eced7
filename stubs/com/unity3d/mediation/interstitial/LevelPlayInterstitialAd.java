/* Stand-in for Unity LevelPlay's LevelPlayInterstitialAd (the LevelPlay SDK is not served): only the members this app calls.
   A load always succeeds; a shown ad reports displayed, then closed at once. Callbacks run on the main thread. */
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayInterstitialAd {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LevelPlayInterstitialAdListener listener;
    private LevelPlayAdInfo loadedInfo;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            loadedInfo = new LevelPlayAdInfo("LevelPlay", adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedInfo);
            }
        });
    }

    public boolean isAdReady() {
        return loadedInfo != null;
    }

    public void showAd(Activity activity) {
        LevelPlayAdInfo info = loadedInfo;
        loadedInfo = null;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (info == null) {
                listener.onAdDisplayFailed(new LevelPlayAdError("No ad loaded for " + adUnitId),
                        new LevelPlayAdInfo("LevelPlay", adUnitId));
                return;
            }
            listener.onAdDisplayed(info);
            listener.onAdClosed(info);
        });
    }
}
