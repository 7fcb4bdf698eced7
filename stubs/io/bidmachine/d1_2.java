/* Stand-in for BidMachine's internal d1_2 (BidMachine is not served): only the static calls this app makes. */
package io.bidmachine;

public class d1_2 {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void b() {
    }
}
