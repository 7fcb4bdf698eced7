/* Stand-in for BidMachine's internal repackaged media3 HLS playlist d_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.hls.playlist;

import android.net.Uri;

public final class d_2 {

    /** Posted playlist task; no app path reaches it. */
    public static void a(d_2 owner, Uri uri) {
    }
}
