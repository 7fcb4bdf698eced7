/* Stand-in for BidMachine's internal AdCridThreadHandler (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public class AdCridThreadHandler {

    /** Nothing runs on this stand-in, so there is nothing to stop. */
    public void destroy() {
    }

    /** Body of the handler's posted task; the stand-in has no work queued. */
    public static void a(AdCridThreadHandler handler) {
    }
}
