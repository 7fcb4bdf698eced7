/*
 * Relays a banner view's paid events to its GamBannerAd as an estimated price, passing each event
 * through the ad's background hook first.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final GamBannerAd bannerAd;

    private BannerPaidEventListener(@NonNull GamBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    public static void dispatchPaidEvent(BannerPaidEventListener listener, AdValue adValue) {
        listener.forwardPaidEvent(adValue);
    }

    public BannerPaidEventListener(GamBannerAd bannerAd, ConstructorMarkerB marker) {
        this(bannerAd);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        GamBannerAd bannerAd = this.bannerAd;
        GamBannerAd.runInBackgroundOnPaidEvent(bannerAd,
                new com.unity3d.services.ads.gmascar.managers.a_2(this, adValue, 26));
    }

    /**
     * Private, so outside code reaches it only via dispatchPaidEvent; AdUtils.toEstimatedPrice
     * converts the value for the ad.
     */
    private void forwardPaidEvent(AdValue adValue) {
        bannerAd.onPaidEvent(AdUtils.toEstimatedPrice(adValue));
    }
}
