/* Stand-in for AppLovin MAX's MaxAppOpenAd (the AppLovin MAX SDK is not served): only the members this app calls. */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd extends MaxFullscreenAd<MaxAdListener> {

    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        super(adUnitId);
    }

    public void showAd() {
        show();
    }
}
