/* Stand-in for ThinkingData's TDConfig (the ThinkingData SDK is not served): only the members this app calls. */
package cn.thinkingdata.analytics;

import android.content.Context;

public final class TDConfig {
    private final String appId;
    private final String serverUrl;

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(appId, serverUrl);
    }

    @Override
    public String toString() {
        return "TDConfig{appId=" + appId + ", serverUrl=" + serverUrl + "}";
    }

    public java.util.TimeZone getDefaultTimeZone() {
        return java.util.TimeZone.getDefault();
    }

    public boolean shouldThrowException() {
        return false;
    }
}
