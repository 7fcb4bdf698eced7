/* Stand-in for BidMachine rendering's FullScreenAd (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;

public class FullScreenAd {
    /** The ad's open-privacy-sheet lambda; nothing is shown in the stand-in. */
    public static void l(FullScreenAd ad, PrivacySheetParams params) {
    }

    /** The ad's broken-creative lambda; nothing is reported in the stand-in. */
    public static void m(FullScreenAd ad, BrokenCreativeEvent event) {
    }
}
