/* Stand-in for Unity LevelPlay's LevelPlayAdInfo (the LevelPlay SDK is not served): only the members this app calls. */
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
    private final String adNetwork;
    private final String instanceId;

    public LevelPlayAdInfo(String adNetwork, String instanceId) {
        this.adNetwork = adNetwork;
        this.instanceId = instanceId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /** No network pays here, so the revenue is unknown: 0. */
    public double getRevenue() {
        return 0.0;
    }
}
