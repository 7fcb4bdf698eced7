/*
 * Receives the rewarded load result from the SDK and passes it to the GamRewardedAd wrapper and
 * the load listener. On success it attaches a paid-event listener and stores the ad at once, then
 * posts extraction and notifications through onBackground. On failure it posts a NoFill error.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @NonNull
    private final GamRewardedAd rewardedAd;
    @NonNull
    private final InternalLoadListener loadListener;

    public RewardedLoadCallback(@NonNull GamRewardedAd rewardedAd, @NonNull InternalLoadListener loadListener) {
        this.rewardedAd = rewardedAd;
        this.loadListener = loadListener;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // The parameter shadows the field. this.rewardedAd is the wrapper, and the bare rewardedAd
        // is the SDK ad that was just loaded.
        rewardedAd.setOnPaidEventListener(new RewardedPaidEventListener(this.rewardedAd, null));
        GamRewardedAd.setLoadedAd(this.rewardedAd, rewardedAd);
        GamRewardedAd.postLoadSuccess(this.rewardedAd,
                            () -> notifyLoaded(rewardedAd));
    }

    private void notifyLoaded(RewardedAd loadedAd) {
        InternalAdLoadData loadData = GamAdHelper.extractRewardedLoadData(loadedAd);
        // The wrapper receives the load data before the load listener hears of the success.
        rewardedAd.onAdLoaded(loadData);
        loadListener.onAdLoaded(rewardedAd, loadData);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        GamRewardedAd.postLoadFailure(rewardedAd, () -> notifyLoadFailed(loadAdError));
    }

    private void notifyLoadFailed(LoadAdError loadAdError) {
        // Every load failure is reported as NoFill with the SDK's code and message. The wrapper
        // itself is not told of the failure.
        BMError bmError = GamAdHelper.toBMError(BMError.NoFill, loadAdError);
        loadListener.onAdLoadFailed(rewardedAd, bmError);
    }

}
