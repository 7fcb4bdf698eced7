/* Stand-in for InMobi's InMobiAudio (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.ads;

public class InMobiAudio {
    /** The deferred step run for this object; nothing is pending in the stand-in. */
    public static void a(InMobiAudio target) {
    }
}
