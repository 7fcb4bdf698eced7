/* Stand-in for Verve HyBid's PNAPIContentInfoView (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.views;

public class PNAPIContentInfoView {
    /** Folds the info layout; the stand-in shows none. */
    public void closeLayout() {
    }
}
