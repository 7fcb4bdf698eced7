/* Stand-in for BidMachine's internal NetworkRegistryCallback (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public interface NetworkRegistryCallback {
}
