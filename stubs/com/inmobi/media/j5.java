/* Stand-in for InMobi's internal j5 (InMobi is not served): only the static calls this app makes. */
package com.inmobi.media;

public class j5 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void c() {
    }
}
