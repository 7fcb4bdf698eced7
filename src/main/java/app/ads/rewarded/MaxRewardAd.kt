/*
 * Adapts an AppLovin MAX rewarded ad to AdBase and acts as both its ad listener and its revenue
 * listener. loadAd replaces any earlier MaxRewardedAd with a new instance for unitId and starts
 * loading. onAdLoaded records revenue, network and placement, and onAdLoadFailed schedules a retry
 * with capped exponential backoff. The revenue listener is attached only in showAd, so impression
 * reporting through onAdRevenuePaid follows a show and uses the revenue captured at load time.
 */
package app.ads.rewarded

import android.app.Activity
import android.content.Context
import ads.util.SdkHelpers
import app.init.StringFogHolder
import adlistener.AdLoadListener2
import app.ads2.AdNetworkRouter as AdRevenueReporter
import lifecycle.RetryTask
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MaxRewardAd : AdBase(), MaxRewardedAdListener, MaxAdRevenueListener {
    private var rewardedAd: MaxRewardedAd? = null
    private var retryTimer: Timer? = null
    /**
     * Holds the most recent ad passed to onAdRevenuePaid and stays null until a revenue callback
     * arrives.
     */
    var lastAd: MaxAd?=null
    override fun isReady(): Boolean {
        return rewardedAd != null && rewardedAd!!.isReady() && !isExpired()
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        // Nothing loads while the shared AppLovin SDK instance is null.
        val appLovinSdk = SdkHelpers.appLovinSdk ?: return
        if (retryTimer != null) {
            retryTimer!!.cancel()
        }
        // The earlier ad object is destroyed before a new one is requested for unitId.
        if (rewardedAd != null) {
            rewardedAd!!.destroy()
        }
        rewardedAd = MaxRewardedAd.getInstance(unitId, appLovinSdk, context)
        rewardedAd!!.setListener(this)
        rewardedAd!!.loadAd()
    }

    override fun showAd(activity: Activity, showAdListener: AdShowListener?) {
        super.showAd(activity, showAdListener)
        if (rewardedAd != null) {
            // Revenue callbacks are attached here rather than at load, so onAdRevenuePaid can only
            // follow a show.
            rewardedAd!!.setRevenueListener(this)
        }
        // An exception thrown while showing becomes onClose(false), so the caller still gets a
        // close event.
        try {
            rewardedAd?.showAd(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            if (showAdListener != null) {
                showAdListener.onClose(false, this)
            }
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        retryAttempt = 0
        // Revenue and network come from the loaded ad, and onAdRevenuePaid later reports this
        // stored revenue.
        revenue = ad.getRevenue()
        adNetwork = ad.getNetworkName()
        adRevenuePlacement = ad.getNetworkPlacement()
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onResult(true)
        LogUtils.dTag(ADTAG, "$this Load success" )
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this onAdLoadFailed="+error.getMessage())
        adLoadListener?.onResult(false)
        // The backoff is 2^min(6, attempts) seconds, for example 2 s, 4 s and 8 s, then 64 s from
        // the sixth failure on.
        retryAttempt++
        val delayMillis: Long =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        if (retryTimer != null) {
            retryTimer!!.cancel()
        }
        retryTimer = Timer()
        retryTimer!!.schedule(RetryTask(this, 12), delayMillis)
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {
        isDisplaying = true
        adShowListener?.onDisplayed(this)
    }

    override fun onAdHidden(ad: MaxAd) {
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this onAdDisplayFailed=" + error.getMessage())
        // Unlike onAdHidden, a display failure closes with false and leaves isDisplaying
        // unchanged.
        adShowListener?.onClose(false, this)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Only the ad is stored, and the reported revenue is still the value set in onAdLoaded.
        lastAd = ad
        AdRevenueReporter.reportAdImpression(this, revenue)
    }

    companion object {
        @JvmStatic
        fun contextOf(ad: MaxRewardAd): Context? = ad.context
    }
}
