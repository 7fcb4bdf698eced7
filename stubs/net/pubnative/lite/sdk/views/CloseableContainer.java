/* Stand-in for Verve HyBid's CloseableContainer (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.views;

import android.view.View;

public class CloseableContainer {
    /** A click on the close button; nothing is closed. */
    public static void a(CloseableContainer container, View view) {
    }
}
