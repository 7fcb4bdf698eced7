/* Stand-in for BidMachine's internal GAM interstitial load listener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

public interface ImageLayer {
    void onAdLoaded(InternalGAMInterstitialAd ad);
}
