/* Stand-in for BidMachine's internal GAM banner ad (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

import android.view.View;

public class InternalGAMBannerAd extends InternalGAMAd {

    private View adView;

    /** The banner's view; the stand-in holds none. */
    public View getAdView() {
        return adView;
    }
}
