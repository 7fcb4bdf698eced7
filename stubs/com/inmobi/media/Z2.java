/* Stand-in for InMobi's internal Z2 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public class Z2 {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(Z2 target) {
    }
}
