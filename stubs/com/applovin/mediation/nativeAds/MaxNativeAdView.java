/* Stand-in for AppLovin MAX's MaxNativeAdView (the AppLovin MAX SDK is not served): only the members this app calls. */
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    private MaxNativeAdView() {
    }

    /** A click on one of the native ad's views; nothing is opened. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
