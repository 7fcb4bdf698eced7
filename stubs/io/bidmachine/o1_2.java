/* Stand-in for BidMachine's internal task class o1_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public class o1_2 {

    /** Body of the posted task; the stand-in has nothing to run. */
    public static void a(o1_2 task) {
    }
}
