/* Stand-in for BidMachine's internal MRAID ad view MraidAdView (the SDK is not served): only the members this app calls. */
package io.bidmachine.iab.mraid;

public class MraidAdView {

    /** Body of the view's string callback; the stand-in shows no MRAID content. */
    public static void e(MraidAdView view, String value) {
    }
}
