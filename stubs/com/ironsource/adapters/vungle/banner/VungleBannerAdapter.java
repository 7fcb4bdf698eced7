/* Stand-in for ironSource's Vungle banner adapter (the ironSource SDK is not served): only the members this app calls. */
package com.ironsource.adapters.vungle.banner;

import org.json.JSONObject;

public class VungleBannerAdapter {
    /** The adapter's deferred load step for a config; nothing is loaded in the stand-in. */
    public static void a(JSONObject config, VungleBannerAdapter adapter) {
    }

    /** Posted banner-view destroy task; no banner is shown in the stand-in. */
    public static void b(com.vungle.ads.VungleBannerView view) {
    }
}
