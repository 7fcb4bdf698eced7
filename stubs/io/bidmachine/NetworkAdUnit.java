/* Stand-in for BidMachine's internal NetworkAdUnit (the SDK is not served): only the members this app calls. */
package io.bidmachine;

/** One network ad unit of a waterfall; the stand-in carries nothing. */
public class NetworkAdUnit {
}
