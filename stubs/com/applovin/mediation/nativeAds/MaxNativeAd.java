/* Stand-in for AppLovin MAX's MaxNativeAd (the AppLovin MAX SDK is not served): only the members this app calls. */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
