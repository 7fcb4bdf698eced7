/* Stand-in for InMobi's internal W1 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public class W1 {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(W1 target) {
    }
}
