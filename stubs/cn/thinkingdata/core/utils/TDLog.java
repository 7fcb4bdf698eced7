/* Stand-in for ThinkingData's TDLog (the ThinkingData SDK is not served): only the members this app calls. Each call is one android.util.Log line. */
package cn.thinkingdata.core.utils;

import android.util.Log;

public final class TDLog {
    private TDLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, Throwable throwable) {
        Log.i(tag, String.valueOf(throwable));
    }
}
