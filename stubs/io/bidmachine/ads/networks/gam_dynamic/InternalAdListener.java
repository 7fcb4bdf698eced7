/* Stand-in for BidMachine's internal GAM dynamic InternalAdListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalAdListener {
    void onAdDestroyed(InternalAd internalAd, boolean useDelayedDestroy);

    void onAdExpired(InternalAd internalAd);

    void onAdShown(InternalAd internalAd);

    void onPaidEvent(InternalAd internalAd);
}
