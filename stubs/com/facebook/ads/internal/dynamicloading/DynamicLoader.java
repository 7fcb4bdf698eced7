/* Stand-in for Meta Audience Network's internal dynamic loader (the Audience Network SDK is not served): only the members this app calls. */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
