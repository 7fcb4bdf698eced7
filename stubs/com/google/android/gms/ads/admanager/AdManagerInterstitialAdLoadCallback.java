/* Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Told on the main looper how an Ad Manager interstitial load ended. */
public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
