/*
 * Bridges a GAM banner load to the unified banner callback. When the ad loads, it saves the ad in
 * the shared GamBannerHolder, then hands the ad's view to the callback.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedBannerAdCallback;

public final class GamBannerCallbackAdapter extends PreviewMessenger<UnifiedBannerAdCallback> implements GamBannerLoadListener {

    @NonNull
    private final GamBannerHolder gamBanner;

    public GamBannerCallbackAdapter(GamBannerHolder gamBanner, UnifiedBannerAdCallback callback, BannerCallbackAccessor accessor) {
        this(gamBanner, callback);
    }

    private GamBannerCallbackAdapter(@NonNull GamBannerHolder gamBanner, @NonNull UnifiedBannerAdCallback callback) {
        super(callback);
        this.gamBanner = gamBanner;
    }

    @Override
    public void onAdLoaded(@NonNull InternalGAMBannerAd ad) {
        // Stored before notifying, so the holder already has the ad when the callback reacts to
        // the load.
        gamBanner.gamBannerAd = ad;
        getCallback().onAdLoaded(ad.getAdView());
    }

}
