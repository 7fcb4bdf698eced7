/*
 * Handles the result of a rewarded ad load for a RewardedAdAdapter. Success and failure are each
 * wrapped in a DispatchRunnable and handed to the adapter's background hooks, and running them
 * leads back here through the static dispatch methods.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @NonNull
    private final RewardedAdAdapter rewardedAd;
    @NonNull
    private final InternalLoadListener loadListener;

    public static void dispatchLoadedAd(RewardedLoadCallback callback, RewardedAd rewardedAd) {
        callback.handleLoadedAd(rewardedAd);
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // The paid listener is attached and the SDK ad stored before the background step. Action 0
        // makes DispatchRunnable call dispatchLoadedAd, which runs handleLoadedAd with this ad.
        rewardedAd.setOnPaidEventListener(new RewardedPaidEventListener(this.rewardedAd, null));
        RewardedAdAdapter.setRewardedAd(this.rewardedAd, rewardedAd);
        RewardedAdAdapter.runInBackgroundOnLoad(this.rewardedAd, new DispatchRunnable(this, rewardedAd, 0));
    }

    private void onLoadFailed(LoadAdError error) {
        // Failure arrives via action 1 and dispatchLoadFailed, with NoFill as the base error type.
        loadListener.onAdLoadFailed(rewardedAd, AdUtils.toBMError(BMError.NoFill, error));
    }

    private void handleLoadedAd(RewardedAd rewardedAd) {
        InternalAdLoadData loadData = AdUtils.toRewardedLoadData(rewardedAd);
        // The adapter gets the load data before the load listener does.
        this.rewardedAd.onAdLoaded(loadData);
        loadListener.onAdLoaded(this.rewardedAd, loadData);
    }

    public RewardedLoadCallback(
            @NonNull RewardedAdAdapter rewardedAd, @NonNull InternalLoadListener loadListener) {
        this.rewardedAd = rewardedAd;
        this.loadListener = loadListener;
    }

    public static void dispatchLoadFailed(RewardedLoadCallback callback, LoadAdError error) {
        callback.onLoadFailed(error);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        RewardedAdAdapter.runInBackgroundOnLoadFailed(rewardedAd, new DispatchRunnable(this, error, 1));
    }
}
