/* Stand-in for InMobi's internal Fc (InMobi is not served): only the static calls this app makes. */
package com.inmobi.media;

public class Fc {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void b() {
    }
}
