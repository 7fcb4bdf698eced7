/* Stand-in for BidMachine's internal media3 player class p0_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public class p0_2 {

    /** Factory body behind v0_2; the stand-in plays nothing, so there is nothing to create. */
    public static w0_2 b(p0_2 owner, x0 info, long value) {
        return null;
    }

    /** Posted player-message task; no app path reaches it. */
    public static void c(p0_2 owner, PlayerMessage message) {
    }
}
