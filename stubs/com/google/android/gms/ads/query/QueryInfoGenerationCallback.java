/* Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.query;

/** Told how QueryInfo.generate ended. */
public abstract class QueryInfoGenerationCallback {

    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String errorMessage) {
    }
}
