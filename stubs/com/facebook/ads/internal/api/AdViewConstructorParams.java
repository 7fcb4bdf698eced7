/* Stand-in for Meta Audience Network's internal view constructor parameters (the Audience Network SDK is not served): only the members this app calls. */
package com.facebook.ads.internal.api;

import android.content.Context;

public final class AdViewConstructorParams {
    private final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
