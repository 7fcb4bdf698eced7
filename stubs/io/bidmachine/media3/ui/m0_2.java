/* Stand-in for BidMachine's media3 copy's internal m0_2 (BidMachine's media3 copy is not served): only the static calls this app makes. */
package io.bidmachine.media3.ui;

public class m0_2 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
}
