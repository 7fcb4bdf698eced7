/* Stand-in for BidMachine's internal repackaged media3 DownloadService (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.offline;

public abstract class DownloadService {
}
