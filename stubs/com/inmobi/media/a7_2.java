/* Stand-in for InMobi's internal a7_2 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public class a7_2 {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(a7_2 target) {
    }
}
