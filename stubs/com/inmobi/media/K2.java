/* Stand-in for InMobi's internal K2 (InMobi is not served): only the static calls this app makes. */
package com.inmobi.media;

public class K2 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
}
