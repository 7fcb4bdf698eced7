/* Stand-in for BidMachine's repackaged media3 PlayerControlView (the SDK is not served): only the members this app calls.
   b(view, clicked) is the view's own click lambda; it does nothing here. */
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    public PlayerControlView(Context context) {
        super(context);
    }

    public static void b(PlayerControlView view, View clicked) {
    }

    /** Posted progress update task; no player runs in the stand-in. */
    public static void a(PlayerControlView view) {
    }
}
