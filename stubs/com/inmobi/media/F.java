/* Stand-in for InMobi's internal F (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public final class F {
    private F() {
    }

    /** The deferred step run for the given I; nothing is pending in the stand-in. */
    public static void a(I target) {
    }
}
