/* Stand-in for BidMachine rendering's internal two-view holder d_2 (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.view;

import android.view.View;

public class d_2 {
    public View a;
    public View b;

    /** Click on the first view. */
    public static void a(d_2 holder, View view) {
    }

    /** Click on the second view. */
    public static void b(d_2 holder, View view) {
    }
}
