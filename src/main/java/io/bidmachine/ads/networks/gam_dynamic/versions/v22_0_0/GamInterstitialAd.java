/*
 * Loads and shows one Google Ad Manager interstitial for the internal interstitial contract.
 * loadAd starts the SDK load with an InterstitialLoadCallback. That callback stores the loaded ad
 * here through setAdManagerAd and routes its follow-up work through the runInBackground methods.
 * showAd needs that stored ad and reports a show failure when it is missing, while destroyAd
 * detaches the callbacks and forgets the ad.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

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

public final class GamInterstitialAd extends InternalInterstitialAd {

    @Nullable
    private AdManagerInterstitialAd adManagerAd;

    /**
     * Returns the value it stored, so a caller can assign and use it in one step; passing null
     * clears the loaded ad.
     */
    public static AdManagerInterstitialAd setAdManagerAd(GamInterstitialAd interstitialAd,
            AdManagerInterstitialAd adManagerAd) {
        interstitialAd.adManagerAd = adManagerAd;
        return adManagerAd;
    }

    public static void runInBackgroundOnLoad(GamInterstitialAd interstitialAd, Runnable runnable) {
        interstitialAd.onBackground(runnable);
    }

    public GamInterstitialAd(
            @NonNull NetworkParams networkParams,
            @NonNull TaskExecutor taskExecutor,
            @NonNull AdsFormat adsFormat,
            @NonNull Waterfall.Configuration.AdUnit adUnit,
            @NonNull InternalAdListener adListener) {
        super(networkParams, taskExecutor, adsFormat, adUnit, adListener);
    }

    public static void runInBackgroundOnLoadFailed(GamInterstitialAd interstitialAd, Runnable runnable) {
        interstitialAd.onBackground(runnable);
    }

    public static void runInBackgroundOnPaidEvent(GamInterstitialAd interstitialAd, Runnable runnable) {
        interstitialAd.onBackground(runnable);
    }

    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // Nothing is stored here; the result arrives later in InterstitialLoadCallback.
        AdManagerInterstitialAd.load(
                context,
                getAdUnitId(),
                AdUtils.buildAdRequest(getAdUnit()),
                new InterstitialLoadCallback(this, loadListener));
    }

    @UiThread
    @Override
    public void showAd(
            @NonNull Activity activity, @NonNull InternalFullscreenAdPresentListener presentListener) {
        // The field is read once into a local so that the check and the show use the same object.
        // Null means no load has stored an ad or destroyAd ran, and the failure then goes to the
        // listener instead of throwing.
        AdManagerInterstitialAd adManagerAd = this.adManagerAd;
        if (adManagerAd != null) {
            // A new callback is set on every show, so events reach this call's listener rather
            // than an earlier one's.
            adManagerAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(presentListener));
            adManagerAd.show(activity);
        } else {
            presentListener.onAdShowFailed(BMError.internal("Internal GAM interstitial object is null or not loaded"));
        }
    }

    @UiThread
    @Override
    public void destroyAd() {
        // The SDK interstitial is only detached and dropped; until another load stores a new ad,
        // showAd reports failure.
        if (adManagerAd != null) {
            adManagerAd.setFullScreenContentCallback(null);
            adManagerAd.setOnPaidEventListener(null);
            adManagerAd = null;
        }
    }
}
