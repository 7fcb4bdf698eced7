/* Stand-in for ironSource's Vungle rewarded-video adapter (the ironSource SDK is not served): only the members this app calls. */
package com.ironsource.adapters.vungle.rewardedvideo;

import com.vungle.ads.RewardedAd;

public class VungleRewardedVideoAdapter {
    /** The deferred step run for the ad; nothing is pending in the stand-in. */
    public static void a(RewardedAd ad) {
    }
}
