/* Stand-in for Verve HyBid's NativeAd (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.models;

import android.view.View;

public class NativeAd {
    /** A click on the ad; nothing is opened. */
    public void onNativeClick(View view) {
    }
}
