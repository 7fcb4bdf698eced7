/* Stand-in for BidMachine's internal repackaged media3 offline r_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.offline;

public final class r_2 {

    /** Posted service task; no app path reaches it. */
    public static void a(r_2 owner, DownloadService service) {
    }
}
