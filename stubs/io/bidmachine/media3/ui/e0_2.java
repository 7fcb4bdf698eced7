/* Stand-in for BidMachine's internal media3 UI class e0_2 (the SDK is not served): only the members this app calls.
   c(self, clicked) is one of its click lambdas; it does nothing here. */
package io.bidmachine.media3.ui;

import android.view.View;

public class e0_2 {
    public static void c(e0_2 self, View clicked) {
    }
}
