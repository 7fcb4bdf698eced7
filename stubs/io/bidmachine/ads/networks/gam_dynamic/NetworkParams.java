/* Stand-in for BidMachine's internal GAM dynamic NetworkParams (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

/** The network's settings; the stand-in carries none. */
public class NetworkParams {
}
