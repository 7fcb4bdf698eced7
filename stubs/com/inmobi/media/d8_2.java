/* Stand-in for InMobi's internal d8_2 (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

import android.view.View;

public class d8_2 {
    /** A click on the ad view; nothing is opened. */
    public static void a(d8_2 controller, D7 ad, View view) {
    }
}
