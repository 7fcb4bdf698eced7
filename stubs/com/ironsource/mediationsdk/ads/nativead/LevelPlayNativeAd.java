/* Stand-in for ironSource's LevelPlayNativeAd (the ironSource SDK is not served): only the members this app calls. */
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    /** The deferred step run for the ad; nothing is pending in the stand-in. */
    public static void c(LevelPlayNativeAd ad) {
    }

    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }
}
