/* Stand-in for BidMachine's internal GAM interstitial holder (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

/** Keeps the loaded GAM interstitial. */
public class CallbackDispatch {
    public InternalGAMInterstitialAd gamInterstitialAd;
}
