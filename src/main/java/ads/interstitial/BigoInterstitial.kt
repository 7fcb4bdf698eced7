/*
 * Wraps a Bigo interstitial as an AdBase that is also its load listener and interaction listener.
 * loadAd drops any previous ad and starts a loader whose result returns to onAdLoaded or onError.
 * Success stores the ad, its price and the load time. Failure schedules a RetryTask with growing
 * delay. showAd registers this object for interaction events, which toggle isDisplaying and
 * forward display and close to the show listener.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import lifecycle.RetryTask
import ads.AdSdkHelper
import app.ads2.AdNetworkRouter
import adlistener.AdLoadListener2
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest

class BigoInterstitial : AdBase(), AdLoadListener<InterstitialAd>, AdInteractionListener {

    var interstitialAd: InterstitialAd? = null
    var retryTimer: Timer? = null

    /**
     * Ready only when an ad is stored, the Bigo ad reports it is not expired, and AdBase's own
     * expiry check passes too.
     */
    override fun isReady(): Boolean =
        !(interstitialAd == null || interstitialAd!!.isExpired() || this.isExpired())

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        interstitialAd?.setAdInteractionListener(this)
        interstitialAd?.show()
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        // With the SDK not initialized this returns after super.loadAd, and no result reaches the
        // listener.
        if (AdSdkHelper.isInitialized().not()) return
        retryTimer?.cancel()
        // The previous ad is destroyed and dropped, so isReady is false until the new load
        // succeeds.
        interstitialAd?.destroy()
        interstitialAd = null
        val request = InterstitialAdRequest.Builder().withSlotId(this.unitId).build()
        val loader = InterstitialAdLoader.Builder().withAdLoadListener(this).build()
        loader.loadAd(request)
    }

    // AdLoadListener
    override fun onAdLoaded(ad: InterstitialAd) {
        // Resetting the count makes the next failure wait 2 seconds again.
        this.retryAttempt = 0
        // Bid price divided by 1000, so a price of 2.5 gives 0.0025, and a missing bid gives 0.
        this.revenue = (ad.getBid()?.price ?: 0.toDouble()) / 1000
        this.adRevenuePlacement = unitId
        this.loadedMillis = System.currentTimeMillis()
        this.interstitialAd = ad
        adLoadListener?.onResult(true)
        LogUtils.dTag(ADTAG, "$this Load success")
    }

    override fun onError(adError: AdError) {
        LogUtils.eTag(ADTAG, "$this onError=code:${adError.getCode()}, message:${adError.getMessage()}")
        adLoadListener?.onResult(false)
        // Consecutive failures raise the count that sets the delay: attempts 1, 3 and 7 wait 2, 8
        // and 64 seconds.
        this.retryAttempt = this.retryAttempt + 1
        // Exponential backoff, capped at 64 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6, this.retryAttempt).toDouble()).toLong())
        // The old timer is cancelled before a fresh one replaces it, so only one retry is pending;
        // RetryTask gets this ad with kind 3.
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(RetryTask(this, 3), delayMillis)
    }

    // AdInteractionListener
    override fun onAdClicked() {}

    override fun onAdImpression() {
        this.isDisplaying = true
        this.adShowListener?.onDisplayed(this)
        // Reports the revenue computed when the ad loaded.
        AdNetworkRouter.reportAdImpression(this, this.revenue)
    }

    override fun onAdClosed() {
        this.isDisplaying = false
        this.adShowListener?.onClose(true, this)
    }

    override fun onAdOpened() {}

    /**
     * An error after showing reaches the show listener as an unsuccessful close.
     */
    override fun onAdError(adError: AdError) {
        this.adShowListener?.onClose(false, this)
    }

    companion object {
        // Gives other classes access to the protected context
        @JvmStatic
        fun contextOf(ad: BigoInterstitial): Context? = ad.context
    }

}
