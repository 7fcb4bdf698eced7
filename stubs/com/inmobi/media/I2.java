/* Stand-in for InMobi's internal I2 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

import java.util.List;

public final class I2 {
    private I2() {
    }

    /** The deferred step run over the given list; nothing is pending in the stand-in. */
    public static void a(List<?> items) {
    }
}
