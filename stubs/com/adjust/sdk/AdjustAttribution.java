/* Stand-in for Adjust's AdjustAttribution (the Adjust SDK is not served): only the members this app calls. */
package com.adjust.sdk;

public final class AdjustAttribution {
    static final String ORGANIC = "Organic";

    public final String network;
    public final String campaign;

    AdjustAttribution(String network, String campaign) {
        this.network = network;
        this.campaign = campaign;
    }
}
