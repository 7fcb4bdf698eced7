/*
 * Loads an interstitial for an ad unit, stores the loaded ad, and shows it on request. loadAd
 * hands an InterstitialLoadCallback to the SDK. On success, that callback attaches an
 * InterstitialPaidEventListener, stores the ad through setInterstitialAd, and routes notification
 * through onBackground. showAd needs the stored ad; destroyAd detaches its callbacks and clears
 * it.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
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
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public final class InterstitialAdapter extends InternalInterstitialAd {

    /**
     * Null until a load succeeds and again after destroyAd; showAd checks it.
     */
    @Nullable
    private AdManagerInterstitialAd interstitialAd;

    public InterstitialAdapter(@NonNull NetworkParams params,
                               @NonNull TaskExecutor taskExecutor,
                               @NonNull AdsFormat adsFormat,
                               @NonNull Waterfall.Configuration.AdUnit adUnit,
                               @NonNull InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    /**
     * Static so the load callback can set the private field; returns its argument unchanged.
     */
    public static AdManagerInterstitialAd setInterstitialAd(InterstitialAdapter adapter,
                                                            AdManagerInterstitialAd adManagerInterstitialAd) {
        adapter.interstitialAd = adManagerInterstitialAd;
        return adManagerInterstitialAd;
    }

    /**
     * Each of the three runInBackground helpers only forwards the runnable to onBackground, giving
     * separate entry points for load, load failure and paid events.
     */
    public static void runInBackgroundOnLoad(InterstitialAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    public static void runInBackgroundOnLoadFailed(InterstitialAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    public static void runInBackgroundOnPaidEvent(InterstitialAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    @UiThread
    @Override
    public void destroyAd() {
        if (interstitialAd != null) {
            // Both callbacks are cleared before the reference is dropped, so no later event
            // reaches the old listeners.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }

    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // Each load builds a new request from the ad unit's agent and targeting.
        AdManagerInterstitialAd.load(context,
                getAdUnitId(),
                AdUtils.buildAdRequest(getAdUnit()),
                new InterstitialLoadCallback(this, loadListener));
    }

    @UiThread
    @Override
    public void showAd(@NonNull Activity activity,
                       @NonNull InternalFullscreenAdPresentListener adPresentListener) {
        if (interstitialAd != null) {
            // A new FullscreenAdCallback is attached on every show, tying events to this call's
            // listener.
            interstitialAd.setFullScreenContentCallback(new FullscreenAdCallback(adPresentListener));
            interstitialAd.show(activity);
        } else {
            // Without a stored ad the listener gets an internal error instead of an exception.
            adPresentListener.onAdShowFailed(BMError.internal("Internal GAM interstitial object is null or not loaded"));
        }
    }
}
