/*
 * Receives the interstitial load result from the SDK and passes it to the GamInterstitialAd
 * wrapper and the load listener. On success it attaches a paid-event listener and stores the ad at
 * once. It then posts load-data extraction and both notifications through the wrapper's
 * onBackground. On failure it posts a NoFill error to the load listener.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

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

    public InterstitialLoadCallback(@NonNull GamInterstitialAd interstitialAd, @NonNull InternalLoadListener loadListener) {
        this.interstitialAd = interstitialAd;
        this.loadListener = loadListener;
    }

    @Override
    public void onAdLoaded(@NonNull AdManagerInterstitialAd adManagerInterstitialAd) {
        // The paid listener and the stored ad are set before anything is posted, so the wrapper
        // holds the ad before the load is reported.
        adManagerInterstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(interstitialAd, null));
        GamInterstitialAd.setLoadedAd(interstitialAd, adManagerInterstitialAd);
        GamInterstitialAd.postLoadSuccess(interstitialAd, () -> notifyLoaded(adManagerInterstitialAd));
    }

    private void notifyLoaded(AdManagerInterstitialAd loadedAd) {
        InternalAdLoadData loadData = GamAdHelper.extractInterstitialLoadData(loadedAd);
        // The wrapper receives the load data before the load listener hears of the success.
        interstitialAd.onAdLoaded(loadData);
        loadListener.onAdLoaded(interstitialAd, loadData);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        GamInterstitialAd.postLoadFailure(interstitialAd, () -> notifyLoadFailed(loadAdError));
    }

    private void notifyLoadFailed(LoadAdError loadAdError) {
        // Every load failure is reported as NoFill with the SDK's code and message. Only the load
        // listener is told of the failure.
        BMError bmError = GamAdHelper.toBMError(BMError.NoFill, loadAdError);
        loadListener.onAdLoadFailed(interstitialAd, bmError);
    }
}
