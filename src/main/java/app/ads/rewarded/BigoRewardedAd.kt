/*
 * Loads and shows a Bigo rewarded video ad, acting as both its own load listener and its own
 * interaction listener. loadAd discards any previous ad and starts a new request. onAdLoaded
 * stores the ad, its price-based revenue and the load time, while onError reports failure and
 * schedules a retry with exponential backoff. showAd registers this object for interaction events
 * before showing, so impression and close update isDisplaying and the show listener.
 */
package app.ads.rewarded

import android.app.Activity
import android.content.Context
import ads.AdSdkHelper
import adlistener.AdLoadListener2
import lifecycle.RetryTask
import app.ads2.AdNetworkRouter
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest

class BigoRewardedAd : AdBase(), AdLoadListener<RewardVideoAd>, RewardAdInteractionListener {
    var rewardVideoAd: RewardVideoAd? = null
    var retryTimer: Timer? = null

    override fun isReady(): Boolean {
        // When rewardVideoAd is null, the safe call yields null, which is not equal to false, so a
        // missing ad counts as not ready just like an ad the SDK reports as expired.
        return rewardVideoAd?.isExpired == false && !this.isExpired()
    }

    override fun loadAd(context: Context, listener: AdLoadListener2?) {
        super.loadAd(context, listener)
        // Before SDK initialization, the method returns after super.loadAd without calling the
        // load listener itself.
        if (!AdSdkHelper.isInitialized()) {
            return
        }
        retryTimer?.cancel()
        // Destroying and clearing the old ad first keeps isReady false until onAdLoaded stores the
        // new one.
        rewardVideoAd?.destroy()
        rewardVideoAd = null
        val adRequest = RewardVideoAdRequest.Builder().withSlotId(this.unitId).build()
        val adLoader = RewardVideoAdLoader.Builder().withAdLoadListener(this).build()
        adLoader.loadAd(adRequest)
    }

    override fun onAdClicked() {

    }

    override fun onAdClosed() {
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }

    /**
     * A show error goes through the same onClose callback as a normal close, but with false, and
     * isDisplaying is left unchanged.
     */
    override fun onAdError(error: AdError) {
        adShowListener?.onClose(false, this)
    }

    override fun onAdImpression() {
        isDisplaying = true
        adShowListener?.onDisplayed(this)
        // The revenue reported here is the value computed in onAdLoaded.
        AdNetworkRouter.reportAdImpression(this, revenue)
    }

    override fun onAdLoaded(ad: RewardVideoAd) {
        val fog = StringFogHolder.impl
        // Resetting the counter makes the next failure start its backoff at 2 seconds again.
        retryAttempt = 0.toInt()
        // The bid price is divided by 1000: a price of 2.5 gives a revenue of 0.0025, and a
        // missing bid gives 0.
        revenue = (ad.bid?.price ?: 0.0) / 1000
        adRevenuePlacement = unitId
        loadedMillis = System.currentTimeMillis()
        rewardVideoAd = ad
        adLoadListener?.onResult(true)
        LogUtils.dTag(
            fog.decrypt(byteArrayOf(), byteArrayOf()),
            "onAdLoaded $this"
        )

    }

    override fun onAdOpened() {

    }

    override fun onAdRewarded() {

    }

    override fun onError(error: AdError) {
        val fog = StringFogHolder.impl

        LogUtils.eTag(fog.decrypt(byteArrayOf(), byteArrayOf()), "${this} ${error.message}")
        adLoadListener?.onResult(false)
        // The counter rises before the delay is computed, so the first failure waits 2000 ms and
        // the third waits 8000 ms. From the sixth failure on, min keeps the exponent at 6, so
        // every wait is 64000 ms.
        retryAttempt = retryAttempt.plus(1)

        // Exponential backoff: 2^attempt seconds, capped at 64 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        // The old timer is cancelled before it is replaced, so only the newest retry stays
        // scheduled.
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(RetryTask(this, 10), delayMillis)
    }

    override fun showAd(activity: Activity, listener: AdShowListener?) {
        super.showAd(activity, listener)
        // The listener is set before show so that events from this showing reach this object.
        rewardVideoAd?.setAdInteractionListener(this)
        rewardVideoAd?.show()
    }

    companion object {
        @JvmStatic
        fun getContext(ad: BigoRewardedAd): Context? = ad.context
    }
}
