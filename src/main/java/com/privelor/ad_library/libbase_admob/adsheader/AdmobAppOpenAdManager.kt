/*
 * Keeps a single app open ad for the whole process and tracks whether it is loading, when loading
 * began and when it arrived. loadAd starts a request through the shared AdmobAppOpenLoadCallback,
 * which fills appOpenAd, loadedTime and isLoadingAd. showAd attaches AdmobFullScreenCallback,
 * which forwards events to mAdShowCallback and clears appOpenAd once the ad closes or fails.
 * showAdOrDelay stores the caller's callback, asks for a new ad if none is usable, and starts a
 * countdown timer that replaces any earlier one.
 */
package com.privelor.ad_library.libbase_admob.adsheader

import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import androidx.annotation.Keep
import ads.util2.AdsHelperUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import app.init.StringFogHolder

/** Loads and shows app open ads. */
@Keep
object AdmobAppOpenAdManager {

    @JvmField
    internal val LOG_TAG: String = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
    private lateinit var mApp: Application

    @JvmField
    var appOpenAd: AppOpenAd? = null

    @JvmField
    internal var isLoadingAd = false

    @JvmField
    internal var loadedTime: Long = 0

    @JvmField
    internal var startLoadTime: Long = 0

    @JvmField
    var adUnitId: String = ""

    /**
     * Four hours: 4 × 60 × 60 × 1000 = 14,400,000 ms.
     */
    private const val expireTime = 4 * 60 * 60 * 1000   // milliseconds

    /** Check if ad exists and can be shown. */
    val isAdAvailable: Boolean
        get() {
            // An ad loaded at time t stays available until t + 14,400,000 ms. Before any load
            // appOpenAd is null, so the zero loadedTime has no effect.
            val isExpired =
                System.currentTimeMillis() > this@AdmobAppOpenAdManager.loadedTime + expireTime
            return appOpenAd != null && !isExpired
        }

    /**
     * Load an ad.
     *
     * @param app the current application.
     * @param adUnitId the app open ad unit id.
     */
    fun loadAd(app: Application, adUnitId: String) {
        // The app and unit id are stored even when the request is skipped, so later reloads use
        // the newest id.
        mApp = app
        this@AdmobAppOpenAdManager.adUnitId = adUnitId

        // At most one request runs at a time, and a usable ad is never replaced. isLoadingAd is
        // cleared only by the load callback.
        if (isLoadingAd || isAdAvailable) {
            return
        } else {
            isLoadingAd = true
            startLoadTime = System.currentTimeMillis()
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                app,
                adUnitId,
                request,
                mAppOpenAdLoadCallback
            )
        }
    }

    /**
     * loadAd must have run first: mApp is lateinit, and reading it before it is set throws.
     */
    private fun reloadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd) {
            return
        }

        loadAd(mApp, adUnitId)
    }


    fun showAd(activity: Activity) {
        // Does nothing without an ad, and it does not check expiry the way isAdAvailable does.
        if (appOpenAd == null)
            return
        // The paid listener and full screen callback are set on every show, so the shared callback
        // object handles this ad's events.
        appOpenAd!!.onPaidEventListener = AdsHelperUtils.log_admob
        appOpenAd!!.fullScreenContentCallback = mFullScreenContentCallback
        appOpenAd!!.show(activity)
    }


    fun showAdOrDelay(
        activity: Activity,
        countDownInterval: Long = 5000L,
        adShowCallback: FullScreenContentCallback
    ) {

        // Stored first so that AdmobFullScreenCallback forwards the events of this show to this
        // caller.
        mAdShowCallback = adShowCallback

        if (!isAdAvailable) {
            reloadAd()
        }

        startCheckAdTimer(
            countDownInterval, AdCallbackDispatcher(activity, adShowCallback, 0) as (Boolean) -> Unit
        )
    }

    private fun startCheckAdTimer(countDownInterval: Long, onAdReadyCallback: (Boolean) -> Unit) {
        // Cancelling first keeps a single timer in mTimer, so a replaced timer stops counting
        // down.
        cancelTimer()
        mTimer = DelayedActionTimer(countDownInterval, onAdReadyCallback)
        mTimer?.start()
    }

    fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * AdmobAppOpenLoadCallback forwards load success or failure to this listener when it is set.
     */
    @JvmField
    internal var mAdLoadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    @JvmField
    internal var mAdShowCallback: FullScreenContentCallback? = null
    var mTimer: CountDownTimer? = null
    private val mAppOpenAdLoadCallback = AdmobAppOpenLoadCallback()
    private val mFullScreenContentCallback = AdmobFullScreenCallback()
}
