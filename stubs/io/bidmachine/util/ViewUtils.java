/* Stand-in for BidMachine's util.ViewUtils (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hideViewSafely(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showViewSafely(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
