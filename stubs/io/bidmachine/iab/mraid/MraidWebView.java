/* Stand-in for BidMachine's internal MRAID web view MraidWebView (the SDK is not served): only the members this app calls. */
package io.bidmachine.iab.mraid;

public class MraidWebView {

    /** Body of the view's visibility callback; the stand-in tracks no visibility. */
    public static void a(MraidWebView view, boolean visible) {
    }
}
