/* Stand-in for Verve HyBid's HyBidEndCardView (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.views.endcard;

import android.content.Context;
import android.widget.FrameLayout;

import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public class HyBidEndCardView extends FrameLayout {
    public HyBidEndCardView(Context context) {
        super(context);
    }

    /** The end card's show-close-button lambda; no close button is shown in the stand-in. */
    public static void b(HyBidEndCardView view, CloseButtonListener listener) {
    }
}
