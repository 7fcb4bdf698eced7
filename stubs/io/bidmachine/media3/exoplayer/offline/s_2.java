/* Stand-in for BidMachine's internal media3 download task s_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.offline;

public final class s_2 {
    private s_2() {
    }

    /** Posted download task; nothing is downloaded in the stand-in. */
    public static void a(s_2 task) {
    }
}
