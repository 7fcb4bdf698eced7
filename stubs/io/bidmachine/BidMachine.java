/* Stand-in for BidMachine's BidMachine entry class (the SDK is not served): only the members this app's code uses.
   No remote flags are served, so a flag answers the default it was given. */
package io.bidmachine;

public final class BidMachine {
    private BidMachine() {
    }

    public static Object resolveFlagValue(Boolean defaultValue) {
        return defaultValue;
    }

    public static Object resolveFlagState(Boolean defaultValue) {
        return defaultValue;
    }
}
