/* Stand-in for the Zeus (mobileads columbus) SDK's DeviceUtils (the SDK is not served): only the members this app's code uses. */
package com.zeus.gmc.sdk.mobileads.columbus.internal.common;

import android.content.Context;
import android.webkit.WebSettings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The device's default WebView User-Agent. */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
