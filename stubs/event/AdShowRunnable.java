/* Stand-in for ThinkingData's event description (this copy names it AdShowRunnable): only the members the app start task uses. */
package event;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import org.json.JSONObject;

import tracking.CallbackDispatch;
import tracking.StringCipher;

public class AdShowRunnable {
    public final ThinkingAnalyticsSDK sdk;
    public final CallbackDispatch type;
    public final JSONObject properties;
    public final StringCipher time;
    public final String distinctId;
    public final String accountId;
    public final boolean saveData;
    public String eventName;

    public AdShowRunnable(ThinkingAnalyticsSDK sdk, CallbackDispatch type, JSONObject properties, StringCipher time, String distinctId, String accountId, boolean saveData) {
        this.sdk = sdk;
        this.type = type;
        this.properties = properties;
        this.time = time;
        this.distinctId = distinctId;
        this.accountId = accountId;
        this.saveData = saveData;
    }
}
