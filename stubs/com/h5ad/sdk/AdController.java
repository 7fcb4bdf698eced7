/* Stand-in for the H5 ad SDK's initialising AdController (the H5 ad SDK is not served): only the members this app calls. */
package com.h5ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.initsdk.callback.InitCallback;

public final class AdController {
    private AdController() {
    }

    /** Initialisation completes at once: the callback hears success on the main thread. */
    public static void init(Context context, InitCallback callback) {
        Log.d("H5AdController", "init");
        new Handler(Looper.getMainLooper()).post(callback::onInitSuccess);
    }
}
