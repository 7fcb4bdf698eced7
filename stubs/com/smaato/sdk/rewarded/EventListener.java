/* Stand-in for Smaato's rewarded EventListener (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdLoaded(RewardedInterstitialAd ad);

    void onAdStarted(RewardedInterstitialAd ad);

    void onAdClicked(RewardedInterstitialAd ad);

    void onAdReward(RewardedInterstitialAd ad);

    void onAdClosed(RewardedInterstitialAd ad);

    void onAdTTLExpired(RewardedInterstitialAd ad);

    void onCompanionAdImpressed(RewardedInterstitialAd ad);

    void onCompanionAdClicked(RewardedInterstitialAd ad);
}
