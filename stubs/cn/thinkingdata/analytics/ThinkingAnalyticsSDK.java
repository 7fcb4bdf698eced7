/* Stand-in for ThinkingData's ThinkingAnalyticsSDK instance (the ThinkingData SDK is not served): only the members this app calls. */
package cn.thinkingdata.analytics;

public class ThinkingAnalyticsSDK {
    /** The configuration this instance was made with. */
    public final TDConfig mConfig;

    public ThinkingAnalyticsSDK(TDConfig config) {
        this.mConfig = config;
    }

    /** Super-properties storage. */
    public final storage.SuperPropertyStorage mStorageManager = new storage.SuperPropertyStorage();
}
