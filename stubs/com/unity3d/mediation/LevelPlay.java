/* Stand-in for Unity LevelPlay's LevelPlay entry point (the LevelPlay SDK is not served): only the members this app calls. */
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class LevelPlay {

    /** Ad formats an init request can name. */
    public enum AdFormat {
        INTERSTITIAL,
        REWARDED
    }

    private LevelPlay() {
    }

    /** Initialisation completes at once: the listener hears success on the main thread. */
    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        Log.d("LevelPlay", "init appKey=" + request.getAppKey() + " formats=" + request.getLegacyAdFormats());
        LevelPlayConfiguration configuration = new LevelPlayConfiguration();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitSuccess(configuration));
    }
}
