/*
 * Wraps a Google Mobile Ads RewardedAd behind the InternalRewardedAd base. loadAd starts an
 * asynchronous load whose RewardedLoadCallback is tied to this adapter and the caller's load
 * listener. The static helpers give outside callbacks a way to store the loaded ad on an adapter
 * and to pass load, failure and paid-event work to the base's onBackground. showAd presents
 * whatever ad is stored, and destroyAd detaches its callbacks and drops it, so a show needs a
 * stored ad first.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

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
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

/**
 * The v23 rewarded adapter that RewardedLoadCallback and RewardedPaidEventListener report to,
 * built as InterstitialAdapter is.
 */
public final class RewardedAdapter extends InternalRewardedAd {

    /**
     * Null until setRewardedAd stores an ad, and null again after destroyAd; showAd reports a show
     * failure while it is null.
     */
    @Nullable
    private RewardedAd rewardedAd;

    public RewardedAdapter(@NonNull NetworkParams params,
                           @NonNull TaskExecutor taskExecutor,
                           @NonNull AdsFormat adsFormat,
                           @NonNull Waterfall.Configuration.AdUnit adUnit,
                           @NonNull InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    /**
     * Returns the same ad it stores, so a caller can assign and go on using the ad in one
     * expression.
     */
    public static RewardedAd setRewardedAd(RewardedAdapter adapter, RewardedAd rewardedAd) {
        adapter.rewardedAd = rewardedAd;
        return rewardedAd;
    }

    /**
     * The three runInBackground helpers differ only by name; each hands the runnable to the base's
     * onBackground.
     */
    public static void runInBackgroundOnLoad(RewardedAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    public static void runInBackgroundOnLoadFailed(RewardedAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    public static void runInBackgroundOnPaidEvent(RewardedAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    @UiThread
    @Override
    public void destroyAd() {
        // Both callbacks are cleared before the reference is dropped, so the old ad keeps no
        // listener of this adapter; a second call finds null and does nothing.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd = null;
        }
    }

    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // The request is built by the v22 AdUtils from this adapter's ad unit, and the outcome
        // arrives later through RewardedLoadCallback rather than through this method.
        RewardedAd.load(context,
                getAdUnitId(),
                AdUtils.buildAdRequest(getAdUnit()),
                new RewardedLoadCallback(this, loadListener));
    }

    @UiThread
    @Override
    public void showAd(@NonNull Activity activity,
                       @NonNull InternalFullscreenAdPresentListener adPresentListener) {
        if (rewardedAd != null) {
            // The full-screen callback is attached before show so the present listener receives
            // the show events from the start.
            rewardedAd.setFullScreenContentCallback(new FullscreenAdCallback(adPresentListener));
            rewardedAd.show(activity, new RewardEarnedListener(null));
        } else {
            // Without a stored ad nothing is shown and the listener gets an internal BMError
            // instead.
            adPresentListener.onAdShowFailed(BMError.internal("Internal GAM rewarded object is null or not loaded"));
        }
    }
}
