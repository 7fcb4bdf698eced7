/* Stand-in for BidMachine's internal GAM dynamic InternalAdPresentListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalAdPresentListener {
    void onAdShown();

    void onAdClicked();
}
