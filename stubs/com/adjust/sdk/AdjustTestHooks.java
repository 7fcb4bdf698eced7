/* Test hook for the Adjust stand-in (not part of the Adjust SDK): attribution is organic unless a test sets
   another one here. Only tests may call these methods. */
package com.adjust.sdk;

public final class AdjustTestHooks {
    private static volatile String network = AdjustAttribution.ORGANIC;
    private static volatile String campaign = "";

    private AdjustTestHooks() {
    }

    /** For tests only: the attribution the next Adjust.initSdk reports. */
    public static void setAttribution(String testNetwork, String testCampaign) {
        network = testNetwork;
        campaign = testCampaign;
    }

    /** For tests only: back to organic attribution. */
    public static void reset() {
        network = AdjustAttribution.ORGANIC;
        campaign = "";
    }

    static AdjustAttribution currentAttribution() {
        return new AdjustAttribution(network, campaign);
    }
}
