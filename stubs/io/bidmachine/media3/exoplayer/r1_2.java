/* Stand-in for BidMachine's internal media3 player helper r1_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public final class r1_2 {

    private r1_2() {
    }

    /** Body of a posted player task; the stand-in plays nothing. */
    public static void a(s1_2 target) {
    }
}
