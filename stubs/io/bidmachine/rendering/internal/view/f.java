/* Stand-in for BidMachine rendering's internal placeholder view f (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

public class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }

    /** The view's broken-creative lambda; nothing is reported in the stand-in. */
    public static void d(f view, BrokenCreativeEvent event) {
    }
}
