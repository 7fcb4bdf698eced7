/*
 * Wraps a TopOn splash ad in the AdBase lifecycle. loadAd creates and loads an ATSplashAd. The
 * SDK's listener callbacks record network, revenue and load time and report to the load and show
 * listeners. showAd draws the ad over the activity's content view. A failed load schedules a retry
 * on the main thread with a growing delay.
 */
package ads3

import adlistener.AdLoadListener2
import ads.util.isActive
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.ads2.AdNetworkRouter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.blankj.utilcode.util.LogUtils
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/** TopOn splash ad, shown inside SplashAdActivity. */
class BaseAdWrapper : AdBase(), ATSplashAdListener {
    @JvmField
    var splashAd: ATSplashAd? = null

    /**
     * A null splashAd or an expired load both count as not ready.
     */
    override fun isReady(): Boolean = splashAd?.isAdReady == true && !isExpired

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        // When isActive is false no splash is created, so no result reaches the load listener.
        if (!isActive()) return
        splashAd = ATSplashAd(context, unitId, this)
        splashAd?.loadAd()
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // The ad is drawn into the activity's root content frame.
        splashAd?.show(activity, activity.findViewById<ViewGroup>(android.R.id.content))
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // A success resets the backoff, so the next failure waits 2 s again.
        retryAttempt = 0
        val info = splashAd?.checkAdStatus()?.getATTopAdInfo()
        adNetwork = info?.networkName.orEmpty()
        // eCPM is a price per thousand impressions, so an eCPM of 2.5 stores 0.0025 per
        // impression.
        revenue = (info?.getEcpm() ?: 0.0) / 1000
        adRevenuePlacement = info?.networkPlacementId.orEmpty()
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onResult(true)
        LogUtils.dTag(ADTAG, "Load success $this")
    }

    override fun onAdLoadTimeout() {
    }

    override fun onNoAdError(error: AdError) {
        LogUtils.eTag(ADTAG, "$this onNoAdError:${error.getPlatformMSG()}")
        adLoadListener?.onResult(false)
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        // The first failure waits 2 s, the third 8 s, and from the sixth on 64 s.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunner(this, 0), delayMillis)
    }

    override fun onAdShow(info: ATAdInfo) {
        // isDisplaying is set before the show listener is called.
        isDisplaying = true
        adShowListener?.onDisplayed(this)
        AdNetworkRouter.reportAdImpression(this, revenue)
    }

    override fun onAdClick(info: ATAdInfo) {
    }

    override fun onAdDismiss(info: ATAdInfo, extraInfo: ATSplashAdExtraInfo) {
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }
}
