/* Stand-in for BidMachine's internal GAM dynamic InternalLoadListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {
    void onAdLoaded(InternalAd internalAd, InternalAdLoadData internalAdLoadData);

    void onAdLoadFailed(InternalAd internalAd, BMError bMError);
}
