/* Stand-in for BidMachine's internal media3 UI class i_2 (the SDK is not served): only the members this app calls.
   b(self, clicked) is one of its click lambdas; it does nothing here. */
package io.bidmachine.media3.ui;

import android.view.View;

public class i_2 {
    public static void b(i_2 self, View clicked) {
    }
}
