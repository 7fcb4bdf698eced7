/*
 * Holds the fixed endpoint URLs the SDK uses for app, placement, waterfall, tracking, bidding and
 * region requests. Most are literal strings or joins of apiHost, but euUrl is computed during
 * class initialization, so its host is chosen once, when the class first loads.
 */
package com.anythink.core.common.endpoints;

import com.anythink.core.api.ATSDK;

public final class ApiHosts {
    public static final String emptyUrl = "";

    /**
     * A compile-time constant, so the URLs built by joining it are constants as well.
     */
    protected static final String apiHost = "api.adsdk.example";

    public static final String appUrl = "https://" + apiHost + "/v2/open/app";
    public static final String placementUrl = "https://" + apiHost + "/v2/open/placement";
    public static final String realtimeWaterfallUrl = "https://ssapi.adsdk.example/sdk/realtime_waterfall";
    public static final String plWfUrl = "https://api.adsdk.example/v2/open/pl_wf";
    public static final String daUrl = "https://da.adsdk.example/v1/open/da";
    public static final String tkUrl = "https://tk.adsdk.example/v1/open/tk";

    public static final String privacyPolicyUrl = "https://img.adsdk.example/gdpr/PrivacyPolicySetting.html";
    public static final String tpnSettingUrl = "https://cdn.adsdk.example/hostsetting/tpn/index.html";

    /**
     * Evaluated once during static initialization, so a later change to the SDK mode or region
     * does not alter it.
     */
    public static final String euUrl = "https://" + getRegionHost() + "/v2/open/eu";
    public static final String bidUrl = "https://adx.adsdk.example/bid";
    public static final String requestUrl = "https://adx.adsdk.example/request";
    public static final String adxTkUrl = "https://adxtk.adsdk.example/v1";
    public static final String openApiReqUrl = "https://adx.adsdk.example/openapi/req";
    public static final String rrdUrl = "https://tk.adsdk.example/ss/rrd";

    public static final String areaUrl = "https://" + apiHost + "/v2/open/area";
    public static final String mAdapterUrl = "https://" + apiHost + "/v2/open/m_adapter";

    /**
     * Returns the host that the apiHost-based URLs are built on.
     */
    public static String getApiHost() {
        return apiHost;
    }

    private static String getTkHost() {
        return "tk.adsdk.example";
    }

    private static String getDaHost() {
        return "da.adsdk.example";
    }

    private static String getAdxHost() {
        return "adx.adsdk.example";
    }

    /**
     * The CN build reuses apiHost; otherwise RegionConfig is initialized before its host is read,
     * so first access to this class also triggers that setup.
     */
    private static String getRegionHost() {
        if (ATSDK.isCnSDK()) {
            return apiHost;
        }

        RegionConfig.init();
        return RegionConfig.getHost();
    }

    private static String getSsapiHost() {
        return "ssapi.adsdk.example";
    }
}
