/*
 * Turns each rewarded paid event into an EstimatedPrice and passes it to the adapter's
 * onPaidEvent. The work goes through RewardedAdapter.runInBackgroundOnPaidEvent; dispatchPaidEvent
 * converts on the caller's thread.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.bidmachine.protobuf.Waterfall;

public final class RewardedPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final RewardedAdapter adapter;

    private RewardedPaidEventListener(@NonNull RewardedAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The token is ignored; RewardedLoadCallback passes null.
     */
    public RewardedPaidEventListener(RewardedAdapter adapter, RewardedConstructorToken token) {
        this(adapter);
    }

    public static void dispatchPaidEvent(RewardedPaidEventListener listener, AdValue adValue) {
        listener.notifyPaidEvent(adValue);
    }

    @Override
    public void onPaidEvent(@NonNull final AdValue adValue) {
        RewardedAdapter.runInBackgroundOnPaidEvent(adapter, new Runnable() {
            @Override
            public void run() {
                notifyPaidEvent(adValue);
            }
        });
    }

    private void notifyPaidEvent(AdValue adValue) {
        // Built from AdValue directly, so the value stays in micros.
        Waterfall.Result.EstimatedPrice estimatedPrice = AdUtils.toEstimatedPrice(adValue);
        adapter.onPaidEvent(estimatedPrice);
    }
}
