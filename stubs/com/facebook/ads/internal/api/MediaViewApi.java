/* Stand-in for Meta Audience Network's internal media view API (the Audience Network SDK is not served): only the members this app calls. */
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(AdViewConstructorParams params, MediaView mediaView);
}
