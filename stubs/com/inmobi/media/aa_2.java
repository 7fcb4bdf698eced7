/* Stand-in for InMobi's internal aa_2 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

import org.json.JSONObject;

public final class aa_2 {
    private aa_2() {
    }

    /** The deferred step run with the given JSON; nothing is pending in the stand-in. */
    public static void b(JSONObject json) {
    }
}
