/* Stand-in for the Zeus (mobileads columbus) SDK's MLog (the SDK is not served): only the members this app's code uses. */
package com.zeus.gmc.sdk.mobileads.columbus.remote.module.util;

import android.util.Log;

public final class MLog {
    private MLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
