/* Stand-in for what AppLovin MAX's interstitial, rewarded and app-open ads share (the AppLovin MAX SDK is not served): only the members this app calls. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd<L extends MaxAdListener> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final String adUnitId;
    private L listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    private boolean destroyed;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** Loads at once; the listener is told on the main looper. */
    public void loadAd() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            loadedAd = new MaxAd(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    /** Shows the loaded ad: displayed, revenue paid, then hidden at once. */
    void show() {
        if (!isReady()) {
            MaxAd ad = new MaxAd(adUnitId);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError("Ad is not ready"));
                }
            });
            return;
        }
        MaxAd ad = loadedAd;
        loadedAd = null;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener != null) {
                beforeHidden(listener, ad);
                listener.onAdHidden(ad);
            }
        });
    }

    /** What the ad tells its listener just before it is hidden. */
    void beforeHidden(L listener, MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
    }
}
