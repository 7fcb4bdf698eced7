/* Stand-in for BidMachine's internal repackaged media3 HLS t_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.hls;

public final class t_2 {

    /** Posted HLS task; no app path reaches it. */
    public static void c(t_2 owner, i_2 value) {
    }
}
