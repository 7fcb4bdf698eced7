/* Stand-in for Unity LevelPlay's LevelPlayRewardedAd (the LevelPlay SDK is not served): only the members this app calls.
   A load always succeeds; a shown ad reports displayed, then the reward, then closed at once. Callbacks run on the main thread. */
package com.unity3d.mediation.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayRewardedAd {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LevelPlayRewardedAdListener listener;
    private LevelPlayAdInfo loadedInfo;

    public LevelPlayRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayRewardedAdListener listener) {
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
            listener.onAdRewarded(new LevelPlayReward(), info);
            listener.onAdClosed(info);
        });
    }
}
