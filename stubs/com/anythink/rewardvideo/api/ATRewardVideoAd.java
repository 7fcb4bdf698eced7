/* Stand-in for AnyThink (TopOn)'s ATRewardVideoAd (the TopOn SDK is not served): only the members this app calls.
   A load always succeeds; a shown ad reports play start, play end, the reward, then closed at once. Callbacks run on the main thread. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public final class ATRewardVideoAd {
    private final String placementId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private ATAdInfo loadedInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            loadedInfo = new ATAdInfo("TopOn", placementId);
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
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
                listener.onRewardedVideoAdPlayFailed(new AdError("No ad loaded for " + placementId),
                        new ATAdInfo("TopOn", placementId));
                return;
            }
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
