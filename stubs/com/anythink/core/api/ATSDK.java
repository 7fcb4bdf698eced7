/* Stand-in for AnyThink (TopOn)'s ATSDK (the TopOn SDK is not served): only the members this app calls. */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ATSDK {
    private static final String TAG = "ATSDK";

    private ATSDK() {
    }

    /** Initialisation completes at once; there is no callback. */
    public static void init(Context context, String appId, String appKey) {
        Log.d(TAG, "init appId=" + appId);
    }

    public static void setChannel(String channel) {
        Log.d(TAG, "setChannel " + channel);
    }

    public static void setSubChannel(String subChannel) {
        Log.d(TAG, "setSubChannel " + subChannel);
    }

    /** No consent form is shown here: the dialog counts as dismissed at once, on the main thread. */
    public static void showGDPRConsentDialog(Activity activity, ATGDPRConsentDismissListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onDismiss);
    }

    /** This build is not the CN flavour. */
    public static boolean isCnSDK() {
        return false;
    }
}
