/* Stand-in for Meta Audience Network's internal view API (the Audience Network SDK is not served): the type of MediaView.mAdComponentViewApi this app sets. */
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
