/* Stand-in for Chartboost's internal c (the Chartboost SDK is not served): only the members this app calls. */
package com.chartboost.sdk.impl;

public class c {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(c target) {
    }
}
