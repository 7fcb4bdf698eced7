/*
 * Turns each banner paid event into an EstimatedPrice and passes it to the adapter's onPaidEvent.
 * The work goes through the adapter's runInBackgroundOnPaidEvent; dispatchPaidEvent does the same
 * conversion on the caller's thread.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.bidmachine.protobuf.Waterfall;

public final class BannerPaidEventListener implements OnPaidEventListener {

    @NonNull
    private final BannerAdAdapter adapter;

    private BannerPaidEventListener(@NonNull BannerAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The token is ignored; callers in this code pass null.
     */
    public BannerPaidEventListener(BannerAdAdapter adapter, BannerConstructorToken token) {
        this(adapter);
    }

    public static void dispatchPaidEvent(BannerPaidEventListener listener, AdValue adValue) {
        listener.notifyPaidEvent(adValue);
    }

    @Override
    public void onPaidEvent(@NonNull final AdValue adValue) {
        BannerAdAdapter.runInBackgroundOnPaidEvent(adapter, new Runnable() {
            @Override
            public void run() {
                notifyPaidEvent(adValue);
            }
        });
    }

    private void notifyPaidEvent(AdValue adValue) {
        // The price comes straight from AdValue, not by reflection, and keeps the value in micros.
        Waterfall.Result.EstimatedPrice estimatedPrice = AdUtils.toEstimatedPrice(adValue);
        adapter.onPaidEvent(estimatedPrice);
    }
}
