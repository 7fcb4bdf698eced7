/* Stand-in for BidMachine's util.network.NetworkRequest (the SDK is not served): only the members this app calls. */
package io.bidmachine.util.network;

public class NetworkRequest {
    /** Posted request task; no request is sent in the stand-in. */
    public static void a(NetworkRequest request) {
    }
}
