/* Stand-in for Meta Audience Network's AdViewParentApi (the Audience Network SDK is not served): only the members this app calls. */
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
