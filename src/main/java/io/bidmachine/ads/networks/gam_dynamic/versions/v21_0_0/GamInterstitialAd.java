/*
 * Loads and shows an Ad Manager interstitial for the base interstitial ad. loadAd starts the SDK
 * load with an InterstitialLoadCallback. That callback stores the loaded ad through setLoadedAd
 * and posts its notifications through the static post methods onto onBackground. showAd uses the
 * stored ad with a GamFullscreenCallback for the given present listener, and destroyAd detaches
 * the listeners and drops the ad. A show therefore succeeds only after a successful load and
 * before destroyAd.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalInterstitialAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;
import io.bidmachine.utils.BMError;

public final class GamInterstitialAd extends InternalInterstitialAd {

    /**
     * Set by the load callback on success. It is null before that and after destroyAd.
     */
    @Nullable
    private AdManagerInterstitialAd adManagerInterstitial;

    public GamInterstitialAd(
        @NonNull NetworkParams params,
        @NonNull TaskExecutor taskExecutor,
        @NonNull AdsFormat adsFormat,
        @NonNull AdUnit adUnit,
        @NonNull InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    /**
     * Returns the ad it was given. InterstitialLoadCallback ignores that return value.
     */
    public static AdManagerInterstitialAd setLoadedAd(GamInterstitialAd interstitialAd, AdManagerInterstitialAd loadedAd) {
        interstitialAd.adManagerInterstitial = loadedAd;
        return loadedAd;
    }

    /**
     * All three post methods hand the runnable to the inherited onBackground, and they differ only
     * in name.
     */
    public static void postLoadSuccess(GamInterstitialAd interstitialAd, Runnable runnable) {
        interstitialAd.onBackground(runnable);
    }

    public static void postLoadFailure(GamInterstitialAd interstitialAd, Runnable runnable) {
        interstitialAd.onBackground(runnable);
    }

    public static void postPaidEvent(GamInterstitialAd interstitialAd, Runnable runnable) {
        interstitialAd.onBackground(runnable);
    }

    @Override
    @UiThread
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // Nothing is stored here. The field is filled only when the callback's onAdLoaded runs.
        AdManagerInterstitialAd.load(context,
                                     getAdUnitId(),
                                     GamAdHelper.buildAdRequest(getAdUnit()),
                                     new InterstitialLoadCallback(this, loadListener));
    }


    @Override
    @UiThread
    public void showAd(@NonNull Activity activity, @NonNull InternalFullscreenAdPresentListener presentListener) {
        if (adManagerInterstitial != null) {
            // A new callback on each show binds events to this call's present listener and
            // replaces any earlier callback.
            adManagerInterstitial.setFullScreenContentCallback(new GamFullscreenCallback(presentListener));
            adManagerInterstitial.show(activity);
        } else {
            // A show before a successful load, or after destroyAd, is reported through the
            // listener rather than thrown.
            presentListener.onAdShowFailed(BMError.internal("Internal GAM interstitial object is null or not loaded"));
        }
    }

    @Override
    @UiThread
    public void destroyAd() {
        if (adManagerInterstitial != null) {
            // Both SDK listeners are cleared before the reference is dropped, so later events from
            // this ad no longer reach the wrapper.
            adManagerInterstitial.setFullScreenContentCallback(null);
            adManagerInterstitial.setOnPaidEventListener(null);
            adManagerInterstitial = null;
        }
    }
}
