/* Stand-in for BidMachine's internal repackaged media3 DownloadManager (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.offline;

import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;

/** Thin wrapper of the served androidx.media3.exoplayer.offline.DownloadManager. */
public final class DownloadManager {
    public final androidx.media3.exoplayer.offline.DownloadManager media3;

    public DownloadManager(androidx.media3.exoplayer.offline.DownloadManager media3) {
        this.media3 = media3;
    }

    /** Requirements-changed callback; the served manager watches its own requirements. */
    public static void b(DownloadManager manager, RequirementsWatcher watcher, int notMetRequirements) {
    }
}
