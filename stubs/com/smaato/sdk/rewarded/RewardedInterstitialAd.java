/* Stand-in for Smaato's RewardedInterstitialAd (the Smaato SDK is not served): only the members this app calls or overrides. */
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
    public abstract String getAdSpaceId();

    public abstract String getCreativeId();

    public abstract String getSessionId();

    public abstract boolean isAvailableForPresentation();

    public abstract void showAdInternal();
}
