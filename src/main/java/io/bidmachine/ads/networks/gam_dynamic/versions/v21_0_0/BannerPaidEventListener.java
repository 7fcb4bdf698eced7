/*
 * Forwards each paid event from a banner view to its GamBannerAd wrapper. The AdValue is converted
 * to an EstimatedPrice inside a task posted through the wrapper's onBackground, not on the calling
 * thread.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final GamBannerAd bannerAd;

    private BannerPaidEventListener(@NonNull GamBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    /**
     * The tag is unused and is passed as null. It only selects this public constructor.
     */
    public BannerPaidEventListener(GamBannerAd bannerAd, BannerSyntheticTag tag) {
        this(bannerAd);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        GamBannerAd.postPaidEvent(bannerAd, () -> notifyPaidEvent(adValue));
    }

    private void notifyPaidEvent(@NonNull AdValue adValue) {
        bannerAd.onPaidEvent(GamAdHelper.toEstimatedPrice(adValue));
    }
}
