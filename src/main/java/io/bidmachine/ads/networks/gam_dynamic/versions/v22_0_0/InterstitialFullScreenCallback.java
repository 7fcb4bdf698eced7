/*
 * Turns the full-screen events of a shown interstitial into calls on the present listener that was
 * given to showAd.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

    @NonNull
    private final InternalFullscreenAdPresentListener presentListener;

    public InterstitialFullScreenCallback(
            @NonNull InternalFullscreenAdPresentListener presentListener) {
        this.presentListener = presentListener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        // Show failures are mapped with InternalUnknownError as the base error type.
        presentListener.onAdShowFailed(AdUtils.toBMError(BMError.InternalUnknownError, error));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal reports completion first and closing second, so the listener sees both for
        // each dismissed ad.
        presentListener.onAdComplete();
        presentListener.onAdClosed();
    }

    @Override
    public void onAdImpression() {
        // The SDK impression counts as shown.
        presentListener.onAdShown();
    }

    @Override
    public void onAdClicked() {
        presentListener.onAdClicked();
    }
}
