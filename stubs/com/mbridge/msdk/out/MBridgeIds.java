/* Stand-in for Mintegral's MBridgeIds (the Mintegral SDK is not served): the app only receives it. */
package com.mbridge.msdk.out;

public final class MBridgeIds {

    private final String placementId;
    private final String unitId;
    private final String bidToken;

    public MBridgeIds(String placementId, String unitId, String bidToken) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.bidToken = bidToken;
    }

    @Override
    public String toString() {
        return "MBridgeIds{placementId=" + placementId + ", unitId=" + unitId + ", bidToken=" + bidToken + "}";
    }
}
