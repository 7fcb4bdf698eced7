/* Stand-in for BidMachine's core VisibilitySource (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.core;

public interface VisibilitySource {
}
