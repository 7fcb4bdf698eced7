/* Stand-in for BidMachine's internal privacy view click helpers c (the SDK is not served): only the members this app calls
   (from Moloco's NativeAdClickListener, types 1 and 2). Like b_2.c, they do nothing here. */
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

import kotlin.jvm.functions.Function0;

public class c {
    public static void c(Function0 action, View clicked) {
    }

    public static void d(Function0 action, View clicked) {
    }
}
