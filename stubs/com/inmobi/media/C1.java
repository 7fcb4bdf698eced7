/* Stand-in for InMobi's internal C1 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public class C1 {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(C1 target) {
    }
}
