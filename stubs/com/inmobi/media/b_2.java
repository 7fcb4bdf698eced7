/* Stand-in for InMobi's internal b_2 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public class b_2 {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void b(b_2 target) {
    }
}
