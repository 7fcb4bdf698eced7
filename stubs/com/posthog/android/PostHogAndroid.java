/* Stand-in for PostHog's PostHogAndroid (the PostHog SDK is not served): only the members this app calls. */
package com.posthog.android;

import android.content.Context;
import android.util.Log;

public final class PostHogAndroid {
    private PostHogAndroid() {
    }

    public static void setup(Context context, PostHogAndroidConfig config) {
        Log.d("PostHog", "setup host=" + config.getHost() + " personProfiles=" + config.getPersonProfiles());
    }
}
