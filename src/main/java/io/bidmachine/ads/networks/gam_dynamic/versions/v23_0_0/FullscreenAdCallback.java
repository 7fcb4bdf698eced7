/*
 * Maps full-screen content events onto a present listener. Unlike the load and paid callbacks, it
 * calls the listener directly, with no onBackground hop.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class FullscreenAdCallback extends FullScreenContentCallback {

    @NonNull
    private final InternalFullscreenAdPresentListener presentListener;

    public FullscreenAdCallback(@NonNull InternalFullscreenAdPresentListener presentListener) {
        this.presentListener = presentListener;
    }

    @Override
    public void onAdClicked() {
        presentListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal always reports completion before close, whether or not the ad ran to its end.
        presentListener.onAdComplete();
        presentListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Show failures use InternalUnknownError as the base, not the NoFill used for load
        // failures.
        BMError showAdError = AdUtils.toBMError(BMError.InternalUnknownError, adError);
        presentListener.onAdShowFailed(showAdError);
    }

    @Override
    public void onAdImpression() {
        presentListener.onAdShown();
    }
}
