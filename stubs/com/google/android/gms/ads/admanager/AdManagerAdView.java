/* Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.BaseAdView;

/** An Ad Manager banner view; loads as BaseAdView does (success on the main looper). */
public final class AdManagerAdView extends BaseAdView {

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void loadAd(AdManagerAdRequest request) {
        startLoad();
    }
}
