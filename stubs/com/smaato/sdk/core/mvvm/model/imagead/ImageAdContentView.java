/* Stand-in for Smaato's ImageAdContentView (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.mvvm.model.imagead;

import android.view.View;

public class ImageAdContentView {
    /** A click on the image: passed on to the given listener, if any. */
    public static void b(ImageAdContentView contentView, View.OnClickListener listener, View clicked) {
        if (listener != null) {
            listener.onClick(clicked);
        }
    }
}
