/* Stand-in for BidMachine's internal GAM fullscreen present listener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

public interface InternalGAMFullscreenAdPresentListener {
    void onAdLoaded(InternalGAMFullscreenAd ad);

    void onAdClosed();

    void onAdComplete();
}
