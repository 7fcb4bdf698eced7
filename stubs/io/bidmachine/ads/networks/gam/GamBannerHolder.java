/* Stand-in for BidMachine's internal GAM banner holder (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

/** Keeps the loaded GAM banner. */
public class GamBannerHolder {
    public InternalGAMBannerAd gamBannerAd;
}
