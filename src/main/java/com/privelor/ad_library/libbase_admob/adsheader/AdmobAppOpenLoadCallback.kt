/*
 * Receives the result of each app open ad request started by AdmobAppOpenAdManager.loadAd and
 * writes it back into that manager's shared fields. On failure it clears the loading flag,
 * forwards the error, and logs an analytics event with the load time and message. On success it
 * stores the ad and its load time, which starts the four-hour availability window, and forwards
 * the ad. It then logs an event with the load time, ad source, unit id and a revenue figure read
 * from the ad. Both events turn their Bundle into a map for MyAnalyticsHelper.
 */
package com.privelor.ad_library.libbase_admob.adsheader

import android.os.Bundle
import android.util.Log
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.getValue
import com.privelor.ad_library.libbase_admob.commo.toMap
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.math.ceil
import app.init.StringFogHolder

class AdmobAppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d(AdmobAppOpenAdManager.LOG_TAG, loadAdError.message)
        // Cleared first so that a later loadAd or reloadAd can start a new request.
        AdmobAppOpenAdManager.isLoadingAd = false

        AdmobAppOpenAdManager.mAdLoadCallback?.let { it.onAdFailedToLoad(loadAdError) }
        // Seconds since loadAd began. Math.ceil rounds up, so 1,250 ms gives 1.25 and is logged as
        // 2.
        val loadTime = (System.currentTimeMillis() - AdmobAppOpenAdManager.startLoadTime) / 1000.0

        val bundle =
            Bundle().apply {
                putLong(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), Math.ceil(loadTime).toLong())
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), AdmobAppOpenAdManager.adUnitId)
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), loadAdError.message)
            }
        MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), bundle.toMap())
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        Log.d(AdmobAppOpenAdManager.LOG_TAG, StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        AdmobAppOpenAdManager.appOpenAd = ad
        AdmobAppOpenAdManager.isLoadingAd = false
        // All fields are written before the forwarded callback, so a listener that checks
        // isAdAvailable already sees the new ad.
        AdmobAppOpenAdManager.loadedTime = System.currentTimeMillis()

        AdmobAppOpenAdManager.mAdLoadCallback?.let { it.onAdLoaded(ad) }

        // Nested lookup of the ad's value; the raw number is divided by 1,000,000
        val adValueLookup = ad.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        // If any step yields null, the safe calls give null and toString turns that into the text
        // "null". toLongOrNull then gives null, so the revenue falls back to 0.0. A raw 2500000
        // becomes 2.5.
        val revenue = adValueLookup?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())).toString().toLongOrNull()
            .let { (it ?: 0L) / 1000000.0 }
        // Empty when the response names no loaded adapter.
        var adSource = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""

        // Uses the stored loadedTime, so 3,001 ms between start and load is logged as 4 seconds.
        val loadTime =
            ceil((AdmobAppOpenAdManager.loadedTime - AdmobAppOpenAdManager.startLoadTime) / 1000.0)

        val bundle =
            Bundle().apply {
                putLong(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), loadTime.toLong())
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), adSource)
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), AdmobAppOpenAdManager.adUnitId)
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), revenue.toString())
                putString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            }
        MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), bundle.toMap())
    }
}
