/* Stand-in for BidMachine's internal VisibilityTracker (the SDK is not served): only the members this app calls. */
package io.bidmachine.iab.utils;

public class VisibilityTracker {

    public interface Callback {
        void onVisibilityChanged(boolean visible);
    }
}
