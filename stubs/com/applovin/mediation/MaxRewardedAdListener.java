/* Stand-in for AppLovin MAX's MaxRewardedAdListener (the AppLovin MAX SDK is not served): only the members this app overrides. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
