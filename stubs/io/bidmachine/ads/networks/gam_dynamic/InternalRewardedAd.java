/* Stand-in for BidMachine's internal GAM dynamic InternalRewardedAd (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalRewardedAd extends InternalAd {

    public InternalRewardedAd(NetworkParams params, TaskExecutor taskExecutor, AdsFormat adsFormat,
                          Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    public abstract void showAd(Activity activity, InternalFullscreenAdPresentListener presentListener);
}
