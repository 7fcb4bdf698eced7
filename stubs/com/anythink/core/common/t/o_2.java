/* Stand-in for AnyThink's shrunk resource helper (com.anythink.core.common.t.o_2; the SDK is not served): resource ids by name and dp to px. */
package com.anythink.core.common.t;

import android.content.Context;

public class o_2 {
    /** The id of the resource named name of the given type in the app's package, 0 if none. */
    public static int a(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** dp in pixels, rounded. */
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
