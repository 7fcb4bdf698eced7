/* Stand-in for Smaato's AppBackgroundAwareScheduler (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.util.appbackground;

public class AppBackgroundAwareScheduler {
    /** The deferred step run for this scheduler; nothing is pending in the stand-in. */
    public static void a(AppBackgroundAwareScheduler scheduler) {
    }
}
