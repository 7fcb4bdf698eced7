/* Stand-in for ThinkingData's TDAnalytics (the ThinkingData SDK is not served): only the members this app calls.
   Nothing is sent or kept beyond one log line per call. */
package cn.thinkingdata.analytics;

import android.util.Log;

import org.json.JSONObject;

public final class TDAnalytics {
    private static final String TAG = "TDAnalytics";

    private TDAnalytics() {
    }

    public static void init(TDConfig config) {
        Log.d(TAG, "init " + config);
    }

    public static void enableAutoTrack(int autoTrackEventTypes) {
        Log.d(TAG, "enableAutoTrack " + autoTrackEventTypes);
    }

    public static void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }
}
