/* Stand-in for BidMachine's NativeAdOverlayContainer (the SDK is not served): only the members this app calls.
   a(data, clicked) is its privacy-sheet click lambda; it does nothing here. */
package io.bidmachine.nativead.view;

import android.view.View;

import io.bidmachine.PrivacySheetData;

public class NativeAdOverlayContainer {
    public static void a(PrivacySheetData data, View clicked) {
    }
}
