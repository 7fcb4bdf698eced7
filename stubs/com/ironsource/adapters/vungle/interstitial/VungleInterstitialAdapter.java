/* Stand-in for ironSource's Vungle interstitial adapter (the ironSource SDK is not served): only the members this app calls. */
package com.ironsource.adapters.vungle.interstitial;

import com.vungle.ads.InterstitialAd;

public class VungleInterstitialAdapter {
    /** The deferred step run for the ad; nothing is pending in the stand-in. */
    public static void a(InterstitialAd ad) {
    }
}
