/* Stand-in for BidMachine's internal GAM dynamic InternalBannerAd (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import android.view.View;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalBannerAd extends InternalAd {

    private InternalAdPresentListener adPresentListener;

    public InternalBannerAd(NetworkParams params, TaskExecutor taskExecutor, AdsFormat adsFormat,
                            Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    public abstract View getAdView();

    /** Who hears this banner's impressions and clicks; null until one is set by the SDK. */
    public InternalAdPresentListener getAdPresentListener() {
        return adPresentListener;
    }
}
