/* Stand-in for ironSource's LevelPlayNativeAd (the ironSource SDK is not served): only the members this app calls. */
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    /** The deferred step run for the ad; nothing is pending in the stand-in. */
    public static void c(LevelPlayNativeAd ad) {
    }

    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    /** The loaded and impression lambdas; the stand-in has no listener to tell. */
    public static void d(LevelPlayNativeAd ad, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
    }

    public static void f(LevelPlayNativeAd ad, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
    }
}
