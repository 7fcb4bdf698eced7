/*
 * Relays GAM fullscreen ad events to a UnifiedFullscreenAdCallback held by PreviewMessenger. A
 * load passes through as onAdLoaded, a close as onAdClosed, and a completion as onAdFinished.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public class GamFullscreenCallbackAdapter extends PreviewMessenger<UnifiedFullscreenAdCallback> implements InternalGAMFullscreenAdPresentListener {

    public GamFullscreenCallbackAdapter(@NonNull UnifiedFullscreenAdCallback callback) {
        super(callback);
    }

    @Override
    public void onAdLoaded(@NonNull InternalGAMFullscreenAd ad) {
        getCallback().onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        getCallback().onAdClosed();
    }

    @Override
    public void onAdComplete() {
        getCallback().onAdFinished();
    }

}
