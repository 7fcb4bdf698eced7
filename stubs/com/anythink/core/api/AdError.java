/* Stand-in for AnyThink (TopOn)'s AdError (the TopOn SDK is not served): only the members this app calls. */
package com.anythink.core.api;

public final class AdError {
    private final String platformMSG;

    public AdError(String platformMSG) {
        this.platformMSG = platformMSG;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }
}
