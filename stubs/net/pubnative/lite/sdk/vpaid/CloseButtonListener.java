/* Stand-in for Verve HyBid's vpaid CloseButtonListener (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {
}
