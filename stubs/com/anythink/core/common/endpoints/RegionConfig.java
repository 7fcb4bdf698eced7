/* Stand-in for AnyThink (TopOn)'s RegionConfig (the SDK is not served): only the members this app's code uses.
   No region is known here, so the host is the default API host. */
package com.anythink.core.common.endpoints;

public final class RegionConfig {
    private RegionConfig() {
    }

    public static void init() {
    }

    public static String getHost() {
        return "api.adsdk.example";
    }
}
