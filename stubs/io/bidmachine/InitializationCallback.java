/* Stand-in for BidMachine's internal InitializationCallback (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
