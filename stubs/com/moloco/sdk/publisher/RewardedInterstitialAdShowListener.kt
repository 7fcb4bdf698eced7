// Stands in for the Moloco SDK's RewardedInterstitialAdShowListener: told when the rewarded video played to the end.
package com.moloco.sdk.publisher

interface RewardedInterstitialAdShowListener {
    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
}
