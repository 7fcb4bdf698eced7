/* Stand-in for Smaato's NativeAdRendererImpl (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.nativead.view;

import android.view.View;

public class NativeAdRendererImpl {
    /** A click on a native ad view; nothing is opened. */
    public static void b(NativeAdRendererImpl renderer, View view) {
    }
}
