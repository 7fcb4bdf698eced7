/* Stand-in for Smaato's WatermarkImageButton (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.ui;

import android.view.View;

public class WatermarkImageButton {
    /** A click on the watermark; nothing is opened. */
    public static void a(WatermarkImageButton button, View view) {
    }
}
