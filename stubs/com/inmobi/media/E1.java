/* Stand-in for InMobi's internal E1 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public class E1 {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(E1 target) {
    }
}
