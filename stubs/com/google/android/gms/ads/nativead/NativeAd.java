/* Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * A loaded native ad. The stand-in has no creative: no icon, no star rating, empty texts. It makes
 * one impression (listener told, paid event of 0 micros) when a NativeAdView first shows it, and none
 * after destroy().
 */
public final class NativeAd {

    /** Told on the main looper when an AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionReported;
    private boolean destroyed;

    /** adListener (may be null) hears the impression. */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public Image getIcon() {
        return null;
    }

    public String getHeadline() {
        return "";
    }

    public Double getStarRating() {
        return null;
    }

    public String getCallToAction() {
        return "";
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Which adapter served the ad; the stand-ins always answer AdMob. */
    public com.google.android.gms.ads.ResponseInfo getResponseInfo() {
        return new com.google.android.gms.ads.ResponseInfo(new com.google.android.gms.ads.AdapterResponseInfo("AdMob", ""));
    }

    public void destroy() {
        destroyed = true;
    }

    void reportImpression() {
        if (destroyed || impressionReported) {
            return;
        }
        impressionReported = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(0L));
        }
    }
}
