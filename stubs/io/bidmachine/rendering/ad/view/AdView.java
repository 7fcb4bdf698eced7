/* Stand-in for BidMachine rendering's AdView (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** The view's open-privacy-sheet lambda; nothing is shown in the stand-in. */
    public static void b(AdView view, PrivacySheetParams params) {
    }

    /** The view's broken-creative lambda; nothing is reported in the stand-in. */
    public static void j(AdView view, BrokenCreativeEvent event) {
    }
}
