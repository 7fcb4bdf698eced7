/* Stand-in for Google Mobile Ads' AdManagerInterstitialAd (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An Ad Manager interstitial; load succeeds at once (callback on the main looper), show as InterstitialAd. */
public final class AdManagerInterstitialAd extends InterstitialAd {

    private AdManagerInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AdManagerInterstitialAd()));
    }
}
