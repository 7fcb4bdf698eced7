/* Stand-in for Google Mobile Ads' RewardedAdLoadCallback (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Told on the main looper how a rewarded ad load ended. */
public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
