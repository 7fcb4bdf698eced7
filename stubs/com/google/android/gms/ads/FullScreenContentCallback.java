/* Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads;

/** Told what a shown full-screen ad does; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
