/* Stand-in for Google Mobile Ads' AdView (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner view. loadAd succeeds at once (the listener hears onAdLoaded on the main looper); the
 * loaded banner makes one impression, with a paid event of 0 micros, once it is attached to a window.
 */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        startLoad();
    }
}
