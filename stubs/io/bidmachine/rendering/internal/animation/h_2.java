/* Stand-in for BidMachine's internal h_2 (BidMachine is not served): only the static calls this app makes. */
package io.bidmachine.rendering.internal.animation;

public class h_2 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void b() {
    }
}
