/* Stand-in for BidMachine's internal GAM fullscreen ad (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

public class InternalGAMFullscreenAd extends InternalGAMAd {
}
