/* Stand-in for Verve HyBid's PendingRequest (the HyBid SDK is not served): only the members this app calls (none beyond the type). */
package net.pubnative.lite.sdk.network;

public class PendingRequest {
}
