/* Stand-in for Smaato's VastElementView (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    public VastElementView(Context context) {
        super(context);
    }

    /** The view's deferred load-content lambda; nothing is loaded in the stand-in. */
    public static void g(VastElementView view, String content) {
    }

    /** Posted layout task; nothing is shown in the stand-in. */
    public static void e(VastElementView view) {
    }
}
