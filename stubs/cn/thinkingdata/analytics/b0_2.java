/* Stand-in for ThinkingData's internal super-properties holder b0_2 (the ThinkingData SDK is not served): only the members this app calls. */
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public class b0_2 {
    /** The properties kept by this holder; callers lock on it while changing it. */
    public final JSONObject a = new JSONObject();
    /** The configuration the holder belongs to. */
    public final TDConfig mConfig;

    public b0_2(TDConfig config) {
        this.mConfig = config;
    }
}
