/* Stand-in for Smaato's internal MultiRoleHelper (the Smaato SDK is not served): only the members this app calls. Each call is one android.util.Log line. */
package com.smaato.sdk.core.remoteconfig.publisher;

import android.util.Log;

public class MultiRoleHelper {
    public void log(String format, Object... args) {
        Log.d("MultiRoleHelper", String.format(format, args));
    }
}
