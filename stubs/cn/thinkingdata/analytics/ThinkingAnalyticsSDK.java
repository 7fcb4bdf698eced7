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

    /** Crash tracking is on in the stand-in, so crash reports reach the log line below. */
    public boolean shouldTrackCrash() {
        return true;
    }

    /** Analytics keep nothing beyond a log line. */
    public void autoTrack(String eventName, org.json.JSONObject properties) {
        android.util.Log.d("ThinkingAnalyticsSDK", "autoTrack " + eventName);
    }

    /** Analytics keep nothing beyond a log line. */
    public void trackAppCrashAndEndEvent(org.json.JSONObject properties) {
        android.util.Log.d("ThinkingAnalyticsSDK", "trackAppCrashAndEndEvent");
    }

    /** The app start properties; the stand-in has none. */
    public org.json.JSONObject getAutoTrackStartProperties() {
        return new org.json.JSONObject();
    }

    /** Analytics keep nothing beyond a log line. */
    public void trackInternal(event.AdShowRunnable event) {
        android.util.Log.d("ThinkingAnalyticsSDK", "track " + event.eventName);
    }
}
