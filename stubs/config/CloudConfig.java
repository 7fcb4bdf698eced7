/* Stand-in for the OT pub-sub analytics SDK's cloud config row (table events_cloud). */
package config;

import org.json.JSONObject;

public class CloudConfig {
    public String appId;
    public long timestamp;
    public JSONObject cloudData;
    public String dataHash;
}
