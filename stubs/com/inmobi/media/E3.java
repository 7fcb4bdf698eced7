/* Stand-in for InMobi's internal E3 (InMobi is not served): only the static calls this app makes. */
package com.inmobi.media;

public class E3 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void L() {
    }
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void N() {
    }
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void R() {
    }
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void P() {
    }
}
