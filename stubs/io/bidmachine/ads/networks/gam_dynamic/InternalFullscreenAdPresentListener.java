/* Stand-in for BidMachine's internal GAM dynamic InternalFullscreenAdPresentListener (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalFullscreenAdPresentListener extends InternalAdPresentListener {
    void onAdShowFailed(BMError error);

    void onAdComplete();

    void onAdClosed();
}
