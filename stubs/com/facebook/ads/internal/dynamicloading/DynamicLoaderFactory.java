/* Stand-in for Meta Audience Network's DynamicLoaderFactory (the Audience Network SDK is not served): only the members this app calls.
   The loader's media view API shows nothing. */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private static final DynamicLoader LOADER = () -> (MediaViewApi) (params, mediaView) -> {
    };

    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return LOADER;
    }
}
