/*
 * Relays a loaded interstitial's paid events to its GamInterstitialAd as an estimated price.
 * onPaidEvent wraps the value into a runnable for the ad's background hook, and the private
 * forwardPaidEvent converts it through AdUtils.toEstimatedPrice.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final GamInterstitialAd interstitialAd;

    private InterstitialPaidEventListener(@NonNull GamInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public static void dispatchPaidEvent(InterstitialPaidEventListener listener, AdValue adValue) {
        listener.forwardPaidEvent(adValue);
    }

    /**
     * The marker is ignored; InterstitialLoadCallback passes null, and the call forwards to the
     * private constructor.
     */
    public InterstitialPaidEventListener(GamInterstitialAd interstitialAd, ConstructorMarkerG marker) {
        this(interstitialAd);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        GamInterstitialAd interstitialAd = this.interstitialAd;
        GamInterstitialAd.runInBackgroundOnPaidEvent(interstitialAd,
                new com.unity3d.services.ads.gmascar.managers.a_2(this, adValue, 29));
    }

    private void forwardPaidEvent(AdValue adValue) {
        interstitialAd.onPaidEvent(AdUtils.toEstimatedPrice(adValue));
    }
}
