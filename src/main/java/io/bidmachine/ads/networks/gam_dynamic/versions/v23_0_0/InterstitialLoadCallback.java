/*
 * Handles the result of an interstitial load. On success it first attaches the paid listener and
 * stores the ad in the adapter, on the callback's own thread. It then builds load data and
 * notifies the adapter and the load listener through the adapter's onBackground helper. On failure
 * it maps the error to NoFill through the same kind of hop. The dispatch helpers run the notify
 * steps without the hop.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    @NonNull
    private final InterstitialAdapter adapter;
    @NonNull
    private final InternalLoadListener loadListener;

    public InterstitialLoadCallback(@NonNull InterstitialAdapter adapter,
                                    @NonNull InternalLoadListener loadListener) {
        this.adapter = adapter;
        this.loadListener = loadListener;
    }

    public static void dispatchAdLoadFailed(InterstitialLoadCallback callback, LoadAdError loadAdError) {
        callback.notifyAdLoadFailed(loadAdError);
    }

    public static void dispatchAdLoaded(InterstitialLoadCallback callback, AdManagerInterstitialAd adManagerAd) {
        callback.notifyAdLoaded(adManagerAd);
    }

    @Override
    public void onAdLoaded(@NonNull final AdManagerInterstitialAd adManagerAd) {
        // The paid listener and the stored ad are set before the hop, so revenue events are caught
        // and showAd finds the ad even before load data is reported.
        adManagerAd.setOnPaidEventListener(new InterstitialPaidEventListener(adapter, null));
        InterstitialAdapter.setInterstitialAd(adapter, adManagerAd);
        InterstitialAdapter.runInBackgroundOnLoad(adapter, new Runnable() {
            @Override
            public void run() {
                notifyAdLoaded(adManagerAd);
            }
        });
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        InterstitialAdapter.runInBackgroundOnLoadFailed(adapter, new Runnable() {
            @Override
            public void run() {
                notifyAdLoadFailed(loadAdError);
            }
        });
    }

    private void notifyAdLoaded(AdManagerInterstitialAd adManagerAd) {
        // Load data is built for any non-null ad, even when its price could not be read.
        InternalAdLoadData loadData = AdUtils.toInterstitialLoadData(adManagerAd);
        adapter.onAdLoaded(loadData);
        loadListener.onAdLoaded(adapter, loadData);
    }

    private void notifyAdLoadFailed(LoadAdError loadAdError) {
        // Every failure is reported as NoFill with the SDK's code and message.
        BMError loadAdBMError = AdUtils.toBMError(BMError.NoFill, loadAdError);
        loadListener.onAdLoadFailed(this.adapter, loadAdBMError);
    }
}
