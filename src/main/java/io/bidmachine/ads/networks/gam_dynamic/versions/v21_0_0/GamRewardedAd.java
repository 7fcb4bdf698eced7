/*
 * Loads and shows a rewarded ad for the base rewarded ad. loadAd starts the SDK load with a
 * RewardedLoadCallback. That callback stores the loaded ad through setLoadedAd and posts its
 * notifications through the static post methods onto onBackground. showAd uses the stored ad with
 * a GamFullscreenCallback and a reward listener, and destroyAd detaches the listeners and drops
 * the ad. A show therefore succeeds only between a successful load and destroyAd.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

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
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;
import io.bidmachine.utils.BMError;

public final class GamRewardedAd extends InternalRewardedAd {

    /**
     * Set by the load callback on success. It is null before that and after destroyAd.
     */
    @Nullable
    private RewardedAd rewardedAd;

    public GamRewardedAd(
            @NonNull NetworkParams params,
            @NonNull TaskExecutor taskExecutor,
            @NonNull AdsFormat adsFormat,
            @NonNull AdUnit adUnit,
            @NonNull InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    /**
     * Returns the ad it was given. RewardedLoadCallback ignores that return value.
     */
    public static RewardedAd setLoadedAd(GamRewardedAd gamRewardedAd, RewardedAd loadedAd) {
        gamRewardedAd.rewardedAd = loadedAd;
        return loadedAd;
    }

    /**
     * All three post methods hand the runnable to the inherited onBackground, and they differ only
     * in name.
     */
    public static void postLoadSuccess(GamRewardedAd gamRewardedAd, Runnable runnable) {
        gamRewardedAd.onBackground(runnable);
    }

    public static void postLoadFailure(GamRewardedAd gamRewardedAd, Runnable runnable) {
        gamRewardedAd.onBackground(runnable);
    }

    public static void postPaidEvent(GamRewardedAd gamRewardedAd, Runnable runnable) {
        gamRewardedAd.onBackground(runnable);
    }

    @Override
    @UiThread
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // Nothing is stored here. The field is filled only when the callback's onAdLoaded runs.
        RewardedAd.load(context,
                                getAdUnitId(),
                                GamAdHelper.buildAdRequest(getAdUnit()),
                                new RewardedLoadCallback(this, loadListener));
    }


    @Override
    @UiThread
    public void showAd(@NonNull Activity activity, @NonNull InternalFullscreenAdPresentListener presentListener) {
        if (rewardedAd != null) {
            // A new callback on each show binds events to this call's present listener and
            // replaces any earlier callback.
            rewardedAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener));
            // Earned rewards go to a listener that ignores them. The null tag only selects its
            // public constructor.
            rewardedAd.show(activity, new UserEarnedRewardListener(null));
        } else {
            // A show before a successful load, or after destroyAd, is reported through the
            // listener rather than thrown.
            presentListener.onAdShowFailed(BMError.internal("Internal GAM rewarded object is null or not loaded"));
        }
    }

    @Override
    @UiThread
    public void destroyAd() {
        if (rewardedAd != null) {
            // Both SDK listeners are cleared before the reference is dropped, so later events from
            // this ad no longer reach the wrapper.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd = null;
        }
    }
}
