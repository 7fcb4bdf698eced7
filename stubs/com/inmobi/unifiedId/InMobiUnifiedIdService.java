/* Stand-in for InMobi's internal InMobiUnifiedIdService (InMobi is not served): only the static calls this app makes. */
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
}
