/*
 * Translates full-screen content events from the SDK into calls on one present listener. Both the
 * interstitial and the rewarded wrappers use it.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class GamFullscreenCallback extends FullScreenContentCallback {

    @NonNull
    private final InternalFullscreenAdPresentListener presentListener;

    public GamFullscreenCallback(@NonNull InternalFullscreenAdPresentListener presentListener) {
        this.presentListener = presentListener;
    }

    @Override
    public void onAdClicked() {
        presentListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissal reports completion and then closing, in that order, so the listener always
        // sees complete before closed.
        presentListener.onAdComplete();
        presentListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Show failures are classed as InternalUnknownError and keep the SDK's code and message.
        presentListener.onAdShowFailed(GamAdHelper.toBMError(BMError.InternalUnknownError, adError));
    }

    @Override
    public void onAdImpression() {
        presentListener.onAdShown();
    }
}
