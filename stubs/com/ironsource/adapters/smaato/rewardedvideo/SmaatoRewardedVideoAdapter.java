/* Stand-in for IronSource's Smaato adapter SmaatoRewardedVideoAdapter (the adapter is not served): only the members this app calls. */
package com.ironsource.adapters.smaato.rewardedvideo;

public class SmaatoRewardedVideoAdapter {
    /** Posted adapter task; no Smaato ad is loaded in the stand-in. */
    public static void a(SmaatoRewardedVideoAdapter adapter) {
    }
}
