/* Stand-in for Vungle's internal AnalyticsClient (Vungle is not served): only the static calls this app makes. */
package com.vungle.ads;

public class AnalyticsClient {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void b() {
    }
}
