/* Stand-in for BidMachine's internal repackaged media3 DownloadHelper (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.offline;

import java.io.IOException;

public final class DownloadHelper {

    public interface Callback {
    }

    /** Posted prepared callback; no app path reaches it. */
    public static void g(DownloadHelper helper, Callback callback) {
    }

    /** Posted prepare-error callback; no app path reaches it. */
    public static void b(DownloadHelper helper, IOException error) {
    }

    /** Posted prepared-callback task; nothing is downloaded in the stand-in. */
    public static void e(DownloadHelper helper) {
    }
}
