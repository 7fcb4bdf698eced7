/* Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads;

/** Told when a banner or native ad has loaded and when it made an impression. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    /** The stand-ins never fail a load, so this is never called. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
