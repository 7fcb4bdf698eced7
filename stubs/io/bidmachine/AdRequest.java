/* Stand-in for BidMachine's internal AdRequest (the SDK is not served): only the shrunk static suppliers this app calls; the stand-in has nothing to supply. */
package io.bidmachine;

public class AdRequest {
    public static Object c() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object i() {
        return null;
    }
}
