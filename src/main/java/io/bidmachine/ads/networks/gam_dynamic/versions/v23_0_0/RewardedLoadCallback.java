/*
 * Handles the result of a rewarded ad load. On success it attaches a RewardedPaidEventListener and
 * stores the ad through RewardedAdapter.setRewardedAd, then notifies through
 * RewardedAdapter.runInBackgroundOnLoad. A failure is mapped to NoFill through
 * runInBackgroundOnLoadFailed. The dispatch helpers call the notify steps directly.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @NonNull
    private final RewardedAdapter adapter;
    @NonNull
    private final InternalLoadListener loadListener;

    public RewardedLoadCallback(@NonNull RewardedAdapter adapter,
                                @NonNull InternalLoadListener loadListener) {
        this.adapter = adapter;
        this.loadListener = loadListener;
    }

    public static void dispatchAdLoadFailed(RewardedLoadCallback callback, LoadAdError loadAdError) {
        callback.notifyAdLoadFailed(loadAdError);
    }

    public static void dispatchAdLoaded(RewardedLoadCallback callback, RewardedAd rewardedAd) {
        callback.notifyAdLoaded(rewardedAd);
    }

    @Override
    public void onAdLoaded(@NonNull final RewardedAd rewardedAd) {
        // The paid listener and the stored ad are set before notification, so revenue events that
        // arrive first are not lost.
        rewardedAd.setOnPaidEventListener(new RewardedPaidEventListener(adapter, null));
        RewardedAdapter.setRewardedAd(adapter, rewardedAd);
        RewardedAdapter.runInBackgroundOnLoad(adapter, new Runnable() {
            @Override
            public void run() {
                notifyAdLoaded(rewardedAd);
            }
        });
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        RewardedAdapter.runInBackgroundOnLoadFailed(adapter, new Runnable() {
            @Override
            public void run() {
                notifyAdLoadFailed(loadAdError);
            }
        });
    }

    private void notifyAdLoaded(RewardedAd rewardedAd) {
        // Reads the price along the rewarded path. Load data is returned for any non-null ad, and
        // the adapter sees it before the load listener.
        InternalAdLoadData loadData = AdUtils.toRewardedLoadData(rewardedAd);
        adapter.onAdLoaded(loadData);
        loadListener.onAdLoaded(adapter, loadData);
    }

    private void notifyAdLoadFailed(LoadAdError loadAdError) {
        // Every load failure becomes NoFill with the SDK's code and message.
        BMError loadAdBMError = AdUtils.toBMError(BMError.NoFill, loadAdError);
        loadListener.onAdLoadFailed(this.adapter, loadAdBMError);
    }
}
