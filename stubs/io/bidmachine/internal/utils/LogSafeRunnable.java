/* Stand-in for BidMachine's LogSafeRunnable (the SDK is not served): only the members this app's code uses.
   A Runnable whose failure is logged, not thrown. */
package io.bidmachine.internal.utils;

import android.util.Log;

public interface LogSafeRunnable extends Runnable {
    void runSafely() throws Throwable;

    @Override
    default void run() {
        try {
            runSafely();
        } catch (Throwable t) {
            Log.w("BidMachine", t);
        }
    }
}
