/*
 * Accepts reward callbacks and discards them, since onUserEarnedReward has an empty body.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedEarnedRewardListener implements OnUserEarnedRewardListener {

    private RewardedEarnedRewardListener() {
    }

    /**
     * The marker only sets this constructor apart from the private one; its value is unused.
     */
    public RewardedEarnedRewardListener(ConstructorMarkerK marker) {
        this();
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
    }
}
