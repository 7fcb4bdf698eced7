/* Stand-in for BidMachine's internal GAM InternalLoadListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {
    void onAdLoaded(InternalGAMAd ad);

    void onAdLoadFailed(InternalGAMAd ad, BMError error);
}
