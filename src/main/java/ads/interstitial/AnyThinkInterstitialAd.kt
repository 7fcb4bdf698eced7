/*
 * Wraps an AnyThink interstitial in the shared AdBase contract: loadAd builds a fresh
 * ATInterstitial, and the SDK then calls back into this object as its listener. A successful load
 * resets the retry count, records network, revenue and placement, and reports true. A failed load
 * reports false and schedules a RetryTask with exponential backoff on retryTimer. Show callbacks
 * toggle isDisplaying and forward display, impression and close events.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import adlistener.AdLoadListener2 as AdLoadListener
import lifecycle.RetryTask
import mediation.TpUtils as AnyThinkConfigUtils
import app.ads2.AdNetworkRouter
import app.init.StringFogHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.getValue
import com.blankj.utilcode.util.LogUtils
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AnyThinkInterstitialAd : AdBase(), ATInterstitialListener {
    @JvmField
    var interstitial: ATInterstitial? = null

    @JvmField
    var retryTimer: Timer? = null

    /**
     * Ready only when the SDK holds a loaded ad and the base class does not count it as expired; a
     * null interstitial gives false.
     */
    override fun isReady(): Boolean = interstitial?.isAdReady == true && !isExpired

    override fun loadAd(context: Context, listener: AdLoadListener?) {
        super.loadAd(context, listener)
        if (!AnyThinkConfigUtils.isActive()) {
            return
        }

        // Cancels any pending backoff retry so it cannot start a second load on top of this one.
        retryTimer?.cancel()

        // Each call builds a new ATInterstitial and drops the reference to the previous one, so
        // isReady and showAd act only on the newest.
        interstitial = ATInterstitial(context, unitId)
        interstitial?.setAdListener(this)
        interstitial?.load()
    }

    override fun onInterstitialAdLoaded() {
        // A success clears the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0

        val atTopAdInfo = interstitial?.checkAdStatus()?.getATTopAdInfo()
        adNetwork = atTopAdInfo?.networkName.orEmpty()
        // The eCPM is per thousand impressions, so dividing by 1000 gives the value of one
        // impression, e.g. 2.5 becomes 0.0025; missing ad info gives 0.0.
        revenue = (atTopAdInfo?.getEcpm() ?: 0.0) / 1000

        // AdMob reports no eCPM here, so the value is read from the nested ad response instead
        if (revenue == 0.0 && adNetwork == AdSource.ADMOB.toString()) {
            val value = atTopAdInfo
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(-80), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(-126), byteArrayOf()))
            // A null or non-numeric value turns into 0 through toString and toLongOrNull;
            // otherwise it is scaled down by a million, e.g. 2500 becomes 0.0025.
            revenue = (value.toString().toLongOrNull() ?: 0L) / 1000000.0
        }

        adRevenuePlacement = atTopAdInfo?.networkPlacementId.orEmpty()

        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onResult(true)
        LogUtils.dTag(
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            "Load success $this"
        )
    }

    override fun onInterstitialAdClicked(info: ATAdInfo?) {
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        // Without an eCPM at show, the revenue read at load stands.
        revenue = info?.getEcpm()?.takeIf { it != 0.0 }?.div(1000) ?: revenue
        isDisplaying = true
        adShowListener?.onDisplayed(this)
        // Reads the router's list before reporting the impression
        AdNetworkRouter.primaryList
        AdNetworkRouter.reportAdImpression(this, revenue)
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(error: AdError?) {
        adShowListener?.onClose(false, this)
    }

    override fun onInterstitialAdLoadFail(error: AdError?) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this onInterstitialAdLoadFail:${error?.getPlatformMSG()}")
        adLoadListener?.onResult(false)

        // Increase retry attempt
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())

        // With retryAttempt 1 the delay is 2 s and 3 gives 8 s; from 6 on it stays at 64 s. The
        // old timer is cancelled and a new one built because a cancelled java.util.Timer cannot
        // schedule again.
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(RetryTask(this, 7), delayMillis)
    }
    override fun showAd(activity: Activity, listener: AdShowListener?) {
        super.showAd(activity, listener)
        // Does nothing when no load has created an interstitial; the base showAd runs first.
        interstitial?.show(activity)
    }
}
