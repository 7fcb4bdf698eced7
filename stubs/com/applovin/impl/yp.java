/* Stand-in for AppLovin's internal yp (AppLovin is not served): only the static calls this app makes. */
package com.applovin.impl;

public class yp {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void c() {
    }
}
