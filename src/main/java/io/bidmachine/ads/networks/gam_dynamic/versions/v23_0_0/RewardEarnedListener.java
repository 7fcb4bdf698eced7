/*
 * A reward listener whose reward callback does nothing. Its public constructor only takes an
 * unused token and delegates to the private one.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    private RewardEarnedListener() {
    }

    public RewardEarnedListener(RewardedConstructorToken token) {
        this();
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
    }
}
