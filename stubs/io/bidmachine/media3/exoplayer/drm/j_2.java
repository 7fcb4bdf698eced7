/* Stand-in for BidMachine's internal repackaged media3 DRM session manager j_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.drm;

import io.bidmachine.media3.common.Format;

public final class j_2 {

    /** Posted DRM preacquire task; no app path reaches it. */
    public static void c(j_2 owner, Format format) {
    }

    /** Posted DRM session release task; no app path reaches it. */
    public static void a(j_2 owner) {
    }
}
