/* Stand-in for InMobi's internal P4 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public final class P4 {
    private P4() {
    }

    /** The deferred step run for the given Q3; nothing is pending in the stand-in. */
    public static void a(Q3 target) {
    }
}
