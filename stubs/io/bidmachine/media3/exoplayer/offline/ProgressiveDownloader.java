/* Stand-in for BidMachine's internal repackaged media3 ProgressiveDownloader (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.offline;

/** Thin wrapper of the served androidx.media3.exoplayer.offline.ProgressiveDownloader. */
public final class ProgressiveDownloader {
    public final androidx.media3.exoplayer.offline.ProgressiveDownloader media3;

    public ProgressiveDownloader(androidx.media3.exoplayer.offline.ProgressiveDownloader media3) {
        this.media3 = media3;
    }

    /** Cache-progress callback; the served downloader reports its own progress. */
    public static void a(ProgressiveDownloader downloader, long requestLength, long bytesCached, long newBytesCached) {
    }
}
