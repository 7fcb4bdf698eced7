/*
 * Forwards each paid event from a loaded rewarded ad to its GamRewardedAd wrapper. The AdValue is
 * converted to an EstimatedPrice inside a task posted through the wrapper's onBackground.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final GamRewardedAd rewardedAd;

    private RewardedPaidEventListener(@NonNull GamRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    /**
     * The tag is unused and is passed as null. It only selects this public constructor.
     */
    public RewardedPaidEventListener(GamRewardedAd rewardedAd, RewardedSyntheticTag tag) {
        this(rewardedAd);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        GamRewardedAd.postPaidEvent(rewardedAd, () -> notifyPaidEvent(adValue));
    }

    private void notifyPaidEvent(@NonNull AdValue adValue) {
        rewardedAd.onPaidEvent(GamAdHelper.toEstimatedPrice(adValue));
    }
}
