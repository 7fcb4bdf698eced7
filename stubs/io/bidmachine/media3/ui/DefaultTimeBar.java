/* Stand-in for BidMachine's repackaged media3 DefaultTimeBar (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public DefaultTimeBar(Context context) {
        super(context);
    }

    /** Posted scrub-stop task; no player runs in the stand-in. */
    public static void a(DefaultTimeBar bar) {
    }
}
