/* Stand-in for Smaato's RendererHelper (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.nativead.view;

import android.view.View;

public final class RendererHelper {
    private RendererHelper() {
    }

    /** A click on the view: runs the given action. */
    public static void b(View view, Runnable action) {
        action.run();
    }
}
