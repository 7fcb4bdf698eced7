/* Stand-in for an unknown vendor bootstrap (no artifact or source of it is known): only the members this app calls. */
package com.vendor.bootstrap;

import android.app.Application;
import android.util.Log;

public final class AppBootstrap {
    private AppBootstrap() {
    }

    /** Starts nothing: only logs that the app asked for it. */
    public static void start(Application application) {
        Log.d("AppBootstrap", "start");
    }

    /** Starts nothing: only logs that the app asked for it for a promoted user. */
    public static void startForPromoteUser(Application application) {
        Log.d("AppBootstrap", "startForPromoteUser");
    }
}
