/*
 * Wraps a LevelPlay rewarded ad in the shared AdBase contract and acts as its own SDK listener.
 * loadAd creates a fresh LevelPlayRewardedAd. The SDK callbacks send load results to
 * adLoadListener and send display and close events to adShowListener. A failed load schedules a
 * retry on a Timer with capped exponential backoff, and a success resets the attempt counter.
 * showAd only forwards to the current rewardedAd, so it should follow a successful load.
 */
package app.ads.rewarded

import android.app.Activity
import android.content.Context
import levelplay.LevelPlayUtils
import app.init.StringFogHolder
import adlistener.AdLoadListener2
import app.ads2.AdNetworkRouter as AdRevenueReporter
import lifecycle.RetryTask
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class LevelPlayRewardAd : AdBase(), LevelPlayRewardedAdListener {
    private var rewardedAd: LevelPlayRewardedAd? = null
    private var retryTimer: Timer? = null
    override fun isReady(): Boolean {
        // Ready only when an ad object exists, the SDK reports it ready, and the inherited expiry
        // check passes.
        return rewardedAd != null && rewardedAd!!.isAdReady() && !isExpired
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        // Loading is skipped unless LevelPlayUtils.status equals 2, and in that case the listener
        // gets no result.
        if (LevelPlayUtils.status != 2) {
            return
        }
        // Cancels any pending retry so that a direct load and a scheduled retry do not both run.
        if (retryTimer != null) {
            retryTimer!!.cancel()
        }
        rewardedAd = LevelPlayRewardedAd(unitId)
        rewardedAd?.setListener(this)
        rewardedAd?.loadAd()
    }

    override fun showAd(activity: Activity, showAdListener: AdShowListener?) {
        super.showAd(activity, showAdListener)
        rewardedAd?.showAd(activity)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // Resetting the counter makes the next failure start the backoff again at 2 seconds.
        retryAttempt = 0
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onResult(true)
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "Load success " +this)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this onInterstitialAdLoadFail:"+error.errorMessage)
        adLoadListener?.onResult(false)
        // The delay is 2 to the power of min(6, attempts) seconds: attempt 1 waits 2 s, attempt 3
        // waits 8 s, and attempt 6 and later wait 64 s.
        retryAttempt++
        val delayMillis: Long =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        if (retryTimer != null) {
            retryTimer!!.cancel()
        }
        retryTimer = Timer()
        retryTimer!!.schedule(RetryTask(this, 11), delayMillis)
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        // Network, revenue and instance id are copied from the display info before the impression
        // is reported.
        adNetwork = adInfo.adNetwork
        revenue = adInfo.revenue
        adRevenuePlacement = adInfo.instanceId
        isDisplaying = true
        adShowListener?.onDisplayed(this)
        AdRevenueReporter.reportAdImpression(this, revenue)
    }

    override fun onAdDisplayFailed(
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo
    ) {
        super<LevelPlayRewardedAdListener>.onAdDisplayFailed(error, adInfo)
        isDisplaying = false
        adShowListener?.onClose(false, this)
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        super<LevelPlayRewardedAdListener>.onAdClosed(adInfo)
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }

    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
    }

    companion object {
        @JvmStatic
        fun contextOf(ad: LevelPlayRewardAd): Context? = ad.context
    }
}
