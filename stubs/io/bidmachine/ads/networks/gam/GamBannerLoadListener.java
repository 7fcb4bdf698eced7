/* Stand-in for BidMachine's internal GAM banner load listener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

public interface GamBannerLoadListener {
    void onAdLoaded(InternalGAMBannerAd ad);
}
