/* Stand-in for BidMachine's shrunk internal supplier class io.bidmachine.f (the SDK is not served): only the static call this app makes. */
package io.bidmachine;

public class f {
    public static Object a() {
        return null;
    }
}
