package io.bidmachine.core

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/** This app's merged callback (in an SDK package); 28: the reward of an AdMob rewarded ad, which needs no action. */
class e(@JvmField val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }
}
