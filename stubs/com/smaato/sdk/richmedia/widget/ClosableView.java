/* Stand-in for Smaato's ClosableView (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public class ClosableView {
    /** A click on the close button; nothing is closed. */
    public static void a(ClosableView closableView, View view) {
    }
}
