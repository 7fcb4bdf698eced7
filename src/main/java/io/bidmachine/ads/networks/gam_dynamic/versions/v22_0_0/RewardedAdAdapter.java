/*
 * Loads a rewarded ad for an ad unit, keeps the loaded ad so it can be shown later, and detaches
 * its callbacks on destroy. The static setRewardedAd and runInBackground helpers let code outside
 * the class write the stored ad and reach onBackground. showAd works only after that field has
 * been set.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalRewardedAd;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public final class RewardedAdAdapter extends InternalRewardedAd {

    /**
     * Written only by setRewardedAd and cleared by destroyAd; null means not loaded or already
     * destroyed.
     */
    @Nullable
    private RewardedAd rewardedAd;

    public RewardedAdAdapter(@NonNull NetworkParams params,
                             @NonNull TaskExecutor taskExecutor,
                             @NonNull AdsFormat adsFormat,
                             @NonNull Waterfall.Configuration.AdUnit adUnit,
                             @NonNull InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    /**
     * Returns the ad it stores, so a caller can assign and use it in one expression.
     */
    public static RewardedAd setRewardedAd(RewardedAdAdapter adapter, RewardedAd rewardedAd) {
        adapter.rewardedAd = rewardedAd;
        return rewardedAd;
    }

    /**
     * The three runInBackground helpers do the same thing: each passes the runnable to this
     * adapter's onBackground.
     */
    public static void runInBackgroundOnLoad(RewardedAdAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    public static void runInBackgroundOnLoadFailed(RewardedAdAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    public static void runInBackgroundOnPaidEvent(RewardedAdAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    @UiThread
    @Override
    public void destroyAd() {
        // Both callbacks are detached before the reference is dropped, so later SDK events no
        // longer reach this adapter's listeners.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd = null;
        }
    }

    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        RewardedAd.load(context,
                getAdUnitId(),
                AdUtils.buildAdRequest(getAdUnit()),
                new RewardedLoadCallback(this, loadListener));
    }

    @UiThread
    @Override
    public void showAd(@NonNull Activity activity,
                       @NonNull InternalFullscreenAdPresentListener adPresentListener) {
        // With no stored ad, the failure goes straight to the listener instead of throwing.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(adPresentListener));
            rewardedAd.show(activity, new RewardedEarnedRewardListener(null));
        } else {
            adPresentListener.onAdShowFailed(BMError.internal("Internal GAM rewarded object is null or not loaded"));
        }
    }
}
