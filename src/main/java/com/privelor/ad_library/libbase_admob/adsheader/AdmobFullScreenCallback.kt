/*
 * Forwards every full screen event of the app open ad to the caller's callback held in
 * AdmobAppOpenAdManager.mAdShowCallback, and forwards nothing when that callback is null. On
 * dismissal and on a failed show it also drops the manager's ad. isAdAvailable then turns false
 * and the next loadAd can fetch a new ad.
 */
package com.privelor.ad_library.libbase_admob.adsheader

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenCallback: FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        AdmobAppOpenAdManager.mAdShowCallback?.let { it.onAdClicked() }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AdmobAppOpenAdManager.mAdShowCallback?.let { it.onAdDismissedFullScreenContent() }

        // Set the reference to null so isAdAvailable() returns false.
        AdmobAppOpenAdManager.appOpenAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdmobAppOpenAdManager.mAdShowCallback?.let { it.onAdFailedToShowFullScreenContent(adError) }
        // A failed ad is dropped the same way as a dismissed one, so showAd cannot show it again.
        AdmobAppOpenAdManager.appOpenAd = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdmobAppOpenAdManager.mAdShowCallback?.let { it.onAdImpression() }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdmobAppOpenAdManager.mAdShowCallback?.let { it.onAdShowedFullScreenContent() }
    }
}
