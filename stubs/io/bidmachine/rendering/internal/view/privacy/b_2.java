/* Stand-in for BidMachine's internal privacy view class b_2 (the SDK is not served): only the members this app calls.
   c(self, clicked) is its click lambda; it does nothing here. */
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

public class b_2 {
    public static void c(b_2 self, View clicked) {
    }
}
