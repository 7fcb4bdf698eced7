/* Stand-in for BidMachine's internal repackaged media3 OfflineLicenseHelper (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.drm;

import com.google.common.util.concurrent.SettableFuture;

public final class OfflineLicenseHelper {

    /** Posted license task; no app path reaches it. */
    public static void b(OfflineLicenseHelper helper, SettableFuture future) {
    }
}
