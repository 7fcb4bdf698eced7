/*
 * Wraps an AdMob app-open ad as an AdBase splash unit. loadAd starts a request, and
 * AppOpenLoadCallback handles the result: it stores the ad in appOpenAd, attaches
 * fullScreenCallback and schedules retries through retryTimer. isReady and showAd read that shared
 * state, so showAd only shows something after a successful load.
 */
package ads3

import android.app.Activity
import android.content.Context

import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import app.asset.AdsConfig
import ads.interstitial.FullScreenCallback
import adlistener.AdLoadListener2

import java.util.Timer

class AppOpenAdController(unitId: String) : AdBase() {
    companion object {
        @JvmStatic
        fun getAdContext(ad: AppOpenAdController): Context? = ad.context
        @JvmStatic
        fun showListenerOf(ad: AppOpenAdController): AdShowListener? = ad.adShowListener
        /**
         * Micro-units per currency unit; the load callback divides a micros reading by it, so
         * 1500000 becomes 1.5.
         */
        const val ADMOB_MICRO: Double = 1000000.0

    }
    val loadCallback = AppOpenLoadCallback(this)
    var appOpenAd: AppOpenAd? = null
    var retryTimer: Timer? = null
    val fullScreenCallback = FullScreenCallback(this, 2)
    init {
        this.unitId = unitId
        platformName = AdSource.ADMOB
        adNetwork = platformName.toString()
        adFormat = AdFormat.SPLASH
    }

    override fun isReady(): Boolean {
        return appOpenAd != null && !isExpired();
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        // Until the SDK is initialized no request is made, so neither load callback runs for this
        // call.
        if (!AdsConfig.isInitialized()) {
            return
        }
        // Cancelling first stops a retry scheduled by an earlier failure from starting a second
        // request alongside this one.
        retryTimer?.cancel()
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            unitId,
            request,
            loadCallback
        )
    }




    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        appOpenAd?.show(activity);
    }


}
