/* Stand-in for BidMachine's repackaged media3 PlayerView (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;

/** Subclass of the served androidx.media3 PlayerView. */
public class PlayerView extends androidx.media3.ui.PlayerView {
    public PlayerView(Context context) {
        super(context);
    }

    /** The view's image-output lambda; the served PlayerView shows images only from its own player, so nothing is done. */
    public static void a(PlayerView view, Bitmap bitmap) {
    }
}
