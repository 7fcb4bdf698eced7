/* Stand-in for BidMachine's NAST network params (the SDK is not served): only the shrunk static mappers this app calls; the stand-in maps nothing. */
package io.bidmachine.ads.networks.nast;

public class NastParams {
    public static Object a(Object value) {
        return null;
    }

    public static Object b(Object value) {
        return null;
    }
}
