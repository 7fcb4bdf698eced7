/* Stand-in for Smaato's Threads utility (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    /** Runs the action now on the main thread, or posts it to the main looper from any other thread. */
    public static void runOnUi(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
