/* Stand-in for BidMachine rendering's UiUtils (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiUtils() {
    }

    public static void onUiThread(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }
}
