/* Stand-in for Google Mobile Ads' QueryInfo (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import java.util.UUID;

/** A bidding signal. generate always succeeds, on the main looper, with a fresh opaque query string. */
public final class QueryInfo {

    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        QueryInfo info = new QueryInfo(UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(info));
    }

    public String getQuery() {
        return query;
    }
}
