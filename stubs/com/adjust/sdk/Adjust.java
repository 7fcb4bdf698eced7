/* Stand-in for Adjust's Adjust entry point (the Adjust SDK is not served): only the members this app calls.
   Attribution is organic (network "Organic") unless a test set another through AdjustTestHooks;
   tracking calls keep nothing beyond one log line. */
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {
    }

    /** Starts the SDK and reports the attribution to the config's listener on the main thread. */
    public static void initSdk(AdjustConfig config) {
        Log.d(TAG, "initSdk appToken=" + config.getAppToken() + " environment=" + config.getEnvironment()
                + " logLevel=" + config.getLogLevel());
        OnAttributionChangedListener listener = config.getOnAttributionChangedListener();
        if (listener == null) {
            return;
        }
        AdjustAttribution attribution = AdjustTestHooks.currentAttribution();
        new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(attribution));
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void setPushToken(String token, Context context) {
        Log.d(TAG, "setPushToken");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, "trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d(TAG, "trackAdRevenue " + adRevenue);
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing thirdPartySharing) {
        Log.d(TAG, "trackThirdPartySharing " + thirdPartySharing);
    }
}
