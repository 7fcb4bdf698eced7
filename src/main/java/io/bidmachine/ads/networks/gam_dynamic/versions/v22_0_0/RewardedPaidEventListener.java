/*
 * Relays a rewarded ad's paid events to its RewardedAdAdapter as an estimated price.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final RewardedAdAdapter rewardedAd;

    private RewardedPaidEventListener(@NonNull RewardedAdAdapter rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public static void dispatchPaidEvent(RewardedPaidEventListener listener, AdValue adValue) {
        listener.forwardPaidEvent(adValue);
    }

    /**
     * The marker value is unused and may be null, as RewardedLoadCallback passes it.
     */
    public RewardedPaidEventListener(RewardedAdAdapter rewardedAd, ConstructorMarkerK marker) {
        this(rewardedAd);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Action 2 makes DispatchRunnable call dispatchPaidEvent, which reaches forwardPaidEvent.
        // That method builds the price with AdUtils.toEstimatedPrice and passes it to the adapter.
        RewardedAdAdapter.runInBackgroundOnPaidEvent(rewardedAd, new DispatchRunnable(this, adValue, 2));
    }

    private void forwardPaidEvent(AdValue adValue) {
        rewardedAd.onPaidEvent(AdUtils.toEstimatedPrice(adValue));
    }
}
