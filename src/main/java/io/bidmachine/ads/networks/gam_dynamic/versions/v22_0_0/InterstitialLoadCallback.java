/*
 * Handles the result of one AdManagerInterstitialAd.load started by GamInterstitialAd. On success
 * it attaches a paid event listener and stores the SDK ad on the GamInterstitialAd at once. It
 * then wraps the remaining work into a runnable for the ad's background hook, and a failure is
 * wrapped the same way. Outside code reaches the private handlers, which build load data or map
 * the error, through the static dispatch methods.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    @NonNull
    private final GamInterstitialAd interstitialAd;
    @NonNull
    private final InternalLoadListener loadListener;

    public static void dispatchLoadedAd(InterstitialLoadCallback callback,
            AdManagerInterstitialAd adManagerInterstitialAd) {
        callback.handleLoadedAd(adManagerInterstitialAd);
    }

    @Override
    public void onAdLoaded(@NonNull AdManagerInterstitialAd adManagerInterstitialAd) {
        // The paid listener and the stored ad are set synchronously, before any background work,
        // so showAd and destroyAd can already find the ad.
        adManagerInterstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(interstitialAd, null));
        GamInterstitialAd.setAdManagerAd(interstitialAd, adManagerInterstitialAd);
        GamInterstitialAd interstitialAd = this.interstitialAd;
        GamInterstitialAd.runInBackgroundOnLoad(interstitialAd,
                new com.unity3d.services.ads.gmascar.managers.a_2(this, adManagerInterstitialAd, 28));
    }

    private void onLoadFailed(LoadAdError error) {
        // NoFill is the base error type handed to AdUtils.toBMError.
        loadListener.onAdLoadFailed(interstitialAd, AdUtils.toBMError(BMError.NoFill, error));
    }

    private void handleLoadedAd(AdManagerInterstitialAd adManagerInterstitialAd) {
        InternalAdLoadData loadData = AdUtils.toInterstitialLoadData(adManagerInterstitialAd);
        // The GamInterstitialAd gets the load data before the load listener is told.
        interstitialAd.onAdLoaded(loadData);
        loadListener.onAdLoaded(interstitialAd, loadData);
    }

    public InterstitialLoadCallback(
            @NonNull GamInterstitialAd interstitialAd, @NonNull InternalLoadListener loadListener) {
        this.interstitialAd = interstitialAd;
        this.loadListener = loadListener;
    }

    public static void dispatchLoadFailed(InterstitialLoadCallback callback, LoadAdError error) {
        callback.onLoadFailed(error);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        GamInterstitialAd interstitialAd = this.interstitialAd;
        GamInterstitialAd.runInBackgroundOnLoadFailed(interstitialAd,
                new com.unity3d.services.ads.gmascar.managers.a_2(this, error, 27));
    }
}
