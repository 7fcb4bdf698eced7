/* Stand-in for Chartboost's internal sb_2 (the Chartboost SDK is not served): only the members this app calls. */
package com.chartboost.sdk.impl;

public class sb_2 {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(sb_2 target) {
    }
}
