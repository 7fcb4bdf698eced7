/*
 * Forwards each paid event from a loaded interstitial to its GamInterstitialAd wrapper. The
 * AdValue is converted to an EstimatedPrice inside a task posted through the wrapper's
 * onBackground.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final GamInterstitialAd interstitialAd;

    private InterstitialPaidEventListener(@NonNull GamInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * The tag is unused and is passed as null. It only selects this public constructor.
     */
    public InterstitialPaidEventListener(GamInterstitialAd interstitialAd, InterstitialSyntheticTag tag) {
        this(interstitialAd);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        GamInterstitialAd.postPaidEvent(interstitialAd, () -> notifyPaidEvent(adValue));
    }

    private void notifyPaidEvent(@NonNull AdValue adValue) {
        interstitialAd.onPaidEvent(GamAdHelper.toEstimatedPrice(adValue));
    }
}
