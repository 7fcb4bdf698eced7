/* Stand-in for BidMachine's internal task class p_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public class p_2 {

    /** Body of the posted task; the stand-in has nothing to run. */
    public static void c(p_2 task) {
    }
}
