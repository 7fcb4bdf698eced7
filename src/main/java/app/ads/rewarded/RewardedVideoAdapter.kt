/*
 * Adapts a rewarded video ad from the AnyThink SDK to the AdBase contract. loadAd builds a fresh
 * ATRewardVideoAd with this object as its listener and starts loading. The load callbacks record
 * network, revenue, placement and load time, then report the result to the load listener. A failed
 * load reports false and schedules a retry on a Timer with a growing delay, and a new load cancels
 * any pending retry. showAd hands the ad to the SDK, and the play-start and close callbacks toggle
 * isDisplaying, notify the show listener and report impression revenue.
 */
package app.ads.rewarded

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.getValue
import com.blankj.utilcode.util.LogUtils
import adlistener.AdLoadListener2
import app.ads2.AdNetworkRouter as AdRevenueTracker
import mediation.TpUtils as AdSwitch
import app.init.StringFogHolder
import lifecycle.RetryTask
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class RewardedVideoAdapter : AdBase(), ATRewardVideoListener {


    var rewardVideoAd: ATRewardVideoAd? = null

    var retryTimer: Timer? = null

    override fun isReady(): Boolean {
        // Ready only when the SDK reports a loaded ad and the base class reports it not expired;
        // false while no ad object exists.
        return rewardVideoAd?.isAdReady == true && !isExpired()
    }

    override fun loadAd(
        context: Context,
        adLoadListener: AdLoadListener2?
    ) {
        super.loadAd(context, adLoadListener)

        // When inactive, nothing is loaded and an already scheduled retry is left running.
        if (!AdSwitch.isActive()) return

        // Cancelling first keeps a pending retry from starting a second load over this one.
        retryTimer?.cancel()
        rewardVideoAd = ATRewardVideoAd(
            context,
            unitId
        )
        // The listener is set before load so every load callback reaches this adapter.
        rewardVideoAd!!.setAdListener(this)

        rewardVideoAd!!.load()
    }

    override fun onRewardedVideoAdLoaded() {
        // A successful load resets the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0

        val atAdInfo = rewardVideoAd?.checkAdStatus()?.atTopAdInfo
        adNetwork = atAdInfo?.networkName.orEmpty()
        // eCPM is per thousand impressions, so an eCPM of 4.5 gives 0.0045 for one impression.
        revenue = (atAdInfo?.ecpm ?: 0.0) / 1000
        if (revenue == 0.0 && adNetwork == AdSource.ADMOB.toString()) {
            // no eCPM reported: read the revenue through nested fields of the ad info
            val precision = atAdInfo
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(-120), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))

            val vAlue = precision?.getValue(StringFogHolder.stringFog.decrypt(byteArrayOf(-52), byteArrayOf()))
            // The value is read as a whole number in millionths, so 1500 becomes 0.0015; a missing
            // or non-numeric value gives 0.
            revenue = (vAlue.toString().toLongOrNull() ?: 0L) / 1E06
        }

        adRevenuePlacement = atAdInfo?.networkPlacementId.orEmpty()
        loadedMillis = System.currentTimeMillis()

        adLoadListener?.onResult(true)
        LogUtils.dTag(
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            "$this onRewardedVideoAdLoaded"
        )
    }

    override fun onRewardedVideoAdFailed(adError: AdError?) {
        LogUtils.eTag(
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            "$this onRewardedVideoAdFailed=${adError?.platformMSG}"
        )

        adLoadListener?.onResult(false)
        // Incrementing before computing the delay makes the first retry wait 2 s, the third 8 s,
        // and the sixth and later 64 s.
        retryAttempt++
        // exponential backoff, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        retryTimer?.cancel()
        // Timer runs the retry task on its own background thread, not the caller's.
        retryTimer = Timer().apply {
            schedule(RetryTask(this@RewardedVideoAdapter, 14), delayMillis)
        }
    }

    override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
        // Without an eCPM at play start, the revenue read at load stands.
        revenue = atAdInfo?.ecpm?.takeIf { it != 0.0 }?.div(1000) ?: revenue

        isDisplaying = true

        adShowListener?.onDisplayed(this)

        AdRevenueTracker.reportAdImpression(this, revenue)
    }

    override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {
        // A failed play reports close with false and leaves isDisplaying unchanged.
        adShowListener?.onClose(false, this)
    }

    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
        // Cleared before notifying, so a listener that checks the state sees the ad as no longer
        // displaying.
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }

    override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
    }

    override fun onReward(atAdInfo: ATAdInfo?) {
    }

    override fun showAd(
        activity: Activity,
        adShowListener: AdShowListener?
    ) {
        super.showAd(activity, adShowListener)

        // With no ad object this call does nothing beyond the base class work.
        rewardVideoAd?.show(activity)
    }

    companion object {
        @JvmStatic
        fun contextOf(ad: RewardedVideoAdapter): Context? = ad.context
    }
}
