/* Stand-in for BidMachine's internal GAM interstitial ad (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

public class InternalGAMInterstitialAd extends InternalGAMFullscreenAd {
}
