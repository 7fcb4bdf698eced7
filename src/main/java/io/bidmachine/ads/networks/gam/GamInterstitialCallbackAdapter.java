/*
 * Specialises the fullscreen adapter for interstitials. When an ad loads, it first records the ad
 * in CallbackDispatch.gamInterstitialAd, and then the parent forwards onAdLoaded to the unified
 * callback.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public final class GamInterstitialCallbackAdapter extends GamFullscreenCallbackAdapter implements ImageLayer {

    @NonNull
    private final CallbackDispatch gamInterstitial;

    public GamInterstitialCallbackAdapter(UnifiedFullscreenAdCallback callback,
                                          CallbackDispatch gamInterstitial,
                                          InterstitialCallbackAccessor accessor) {
        this(callback, gamInterstitial);
    }

    private GamInterstitialCallbackAdapter(@NonNull UnifiedFullscreenAdCallback callback,
                                           @NonNull CallbackDispatch gamInterstitial) {
        super(callback);
        this.gamInterstitial = gamInterstitial;
    }

    @Override
    public void onAdLoaded(@NonNull InternalGAMFullscreenAd ad) {
        // Casts to the interstitial type and reroutes to the overload below, so the ad gets
        // recorded. An ad of any other fullscreen type throws ClassCastException here.
        onAdLoaded((InternalGAMInterstitialAd) ad);
    }

    @Override
    public void onAdLoaded(@NonNull InternalGAMInterstitialAd ad) {
        gamInterstitial.gamInterstitialAd = ad;
        super.onAdLoaded(ad);
    }

}
