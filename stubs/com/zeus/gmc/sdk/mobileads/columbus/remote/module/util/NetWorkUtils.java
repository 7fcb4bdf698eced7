/* Stand-in for the Zeus (mobileads columbus) SDK's NetWorkUtils (the SDK is not served): only the members this app's code uses. */
package com.zeus.gmc.sdk.mobileads.columbus.remote.module.util;

import android.content.Context;

import java.io.File;

public final class NetWorkUtils {
    private NetWorkUtils() {
    }

    /** The OkHttp cache directory under the app's cache dir; null without a context. */
    public static String getOkHttpCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        return new File(context.getCacheDir(), "okhttp").getAbsolutePath();
    }
}
