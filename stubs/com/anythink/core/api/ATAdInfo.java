/* Stand-in for AnyThink (TopOn)'s ATAdInfo (the TopOn SDK is not served): only the members this app calls. */
package com.anythink.core.api;

public final class ATAdInfo {
    private final String networkName;
    private final String networkPlacementId;

    public ATAdInfo(String networkName, String networkPlacementId) {
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    /** No network pays here, so the eCPM is unknown: 0. */
    public double getEcpm() {
        return 0.0;
    }
}
