/* Stand-in for BidMachine's internal repackaged media3 BasePreloadManager (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.exoplayer.source.MediaSource;

public abstract class BasePreloadManager {

    /** Posted preload task; no app path reaches it. */
    public static void a(BasePreloadManager manager, MediaSource mediaSource) {
    }
}
