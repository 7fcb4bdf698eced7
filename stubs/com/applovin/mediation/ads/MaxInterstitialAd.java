/* Stand-in for AppLovin MAX's MaxInterstitialAd (the AppLovin MAX SDK is not served): only the members this app calls. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd extends MaxFullscreenAd<MaxAdListener> {

    private final Map<String, String> extraParameters = new HashMap<>();

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Context context) {
        super(adUnitId);
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void showAd(Activity activity) {
        show();
    }
}
