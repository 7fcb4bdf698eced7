/* Stand-in for InMobi's internal Ea (InMobi is not served): only the static calls this app makes. */
package com.inmobi.media;

public class Ea {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void c() {
    }
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
}
