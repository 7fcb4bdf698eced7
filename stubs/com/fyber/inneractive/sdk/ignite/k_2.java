/* Stand-in for Fyber's internal Ignite logger k_2 (the Fyber SDK is not served): only the members this app calls. Each call is one android.util.Log line. */
package com.fyber.inneractive.sdk.ignite;

import android.util.Log;

import java.util.Arrays;

public class k_2 {
    public void e(String message, Object... args) {
        Log.e("Ignite", message + (args == null || args.length == 0 ? "" : " " + Arrays.toString(args)));
    }
}
