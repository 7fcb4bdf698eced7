/* Stand-in for Smaato's SmaatoSdkViewDelegate (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public class SmaatoSdkViewDelegate {
    /** A click on the ad view; nothing is opened. */
    public static void b(SmaatoSdkViewDelegate delegate, View view) {
    }
}
