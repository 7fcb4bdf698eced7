/* Stand-in for InMobi's internal InMobiSdk (InMobi is not served): only the static calls this app makes. */
package com.inmobi.sdk;

public class InMobiSdk {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void b() {
    }
}
