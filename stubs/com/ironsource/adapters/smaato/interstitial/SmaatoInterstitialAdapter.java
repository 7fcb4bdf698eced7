/* Stand-in for IronSource's Smaato adapter SmaatoInterstitialAdapter (the adapter is not served): only the members this app calls. */
package com.ironsource.adapters.smaato.interstitial;

public class SmaatoInterstitialAdapter {
    /** Posted adapter task; no Smaato ad is loaded in the stand-in. */
    public static void b(SmaatoInterstitialAdapter adapter) {
    }
}
