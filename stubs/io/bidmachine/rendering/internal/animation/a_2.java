/* Stand-in for BidMachine rendering's internal animation helper a_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.internal.animation;

public class a_2 {
    /** The helper's animation-end lambda; no animation runs in the stand-in. */
    public static void c(a_2 animation, Runnable onEnd) {
    }

    /** Posted animation-start task; no animation runs in the stand-in. */
    public static void b(a_2 animation) {
    }
}
