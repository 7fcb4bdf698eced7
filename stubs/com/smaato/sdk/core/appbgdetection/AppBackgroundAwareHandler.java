/* Stand-in for Smaato's AppBackgroundAwareHandler (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    /** The deferred step run for this handler; nothing is pending in the stand-in. */
    public static void c(AppBackgroundAwareHandler handler) {
    }

    public static void b(AppBackgroundAwareHandler handler, Runnable runnable) {
    }
}
