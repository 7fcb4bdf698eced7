/* Stand-in for BidMachine's internal GAM dynamic InternalInterstitialAd (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalInterstitialAd extends InternalAd {

    public InternalInterstitialAd(NetworkParams params, TaskExecutor taskExecutor, AdsFormat adsFormat,
                          Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
    }

    public abstract void showAd(Activity activity, InternalFullscreenAdPresentListener presentListener);
}
