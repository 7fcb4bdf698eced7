/*
 * Fills the reward callback that RewardedAd.show requires and does nothing with the reward. The
 * tag constructor, called with null, is the only public way to create it.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UserEarnedRewardListener implements OnUserEarnedRewardListener {

    private UserEarnedRewardListener() {
    }

    public UserEarnedRewardListener(RewardedSyntheticTag tag) {
        this();
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Not needed
    }
}
