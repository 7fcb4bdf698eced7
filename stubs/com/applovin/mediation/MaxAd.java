/* Stand-in for AppLovin MAX's MaxAd (the AppLovin MAX SDK is not served): only the members this app calls. */
package com.applovin.mediation;

public final class MaxAd {

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The stand-in can't know a price: 0. */
    public double getRevenue() {
        return 0.0;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    /** The network's own id for the slot: the ad unit id it was loaded for. */
    public String getNetworkPlacement() {
        return adUnitId;
    }

    /** No placement is given when the app shows an ad. */
    public String getPlacement() {
        return null;
    }
}
