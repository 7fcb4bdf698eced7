/* Stand-in for BidMachine's internal repackaged media3 source q0_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.extractor.SeekMap;

public final class q0_2 {

    /** Posted seek-map task; no app path reaches it. */
    public static void d(q0_2 owner, SeekMap seekMap) {
    }
}
