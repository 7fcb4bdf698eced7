/* Stand-in for InMobi's internal Jc (InMobi is not served): only the static calls this app makes. */
package com.inmobi.media;

public class Jc {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void f() {
    }
}
