/* Stand-in for BidMachine rendering's internal logger o_2 (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal;

import android.util.Log;

public final class o_2 {
    private o_2() {
    }

    /** Error line. */
    public static void a(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    /** Debug line. */
    public static void b(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
