/*
 * Wraps an AppLovin MAX interstitial as an AdBase, and loadAd does nothing beyond the base-class
 * load until SdkHelpers.appLovinSdk is set. Each load destroys the previous MaxInterstitialAd and
 * builds a new one with an extra parameter and this object as its listener, then starts loading.
 * Load callbacks update the base-class state and the load listener, and failures are retried on a
 * Timer with a growing delay. Revenue is reported from onAdRevenuePaid, whose listener showAd
 * attaches just before showing.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads2.AdNetworkRouter
import ads.util.SdkHelpers
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import adlistener.AdLoadListener2
import app.init.StringFogHolder
import lifecycle.RetryTask
import java.util.Timer
import java.util.concurrent.TimeUnit

class MaxInterstitial : AdBase(), MaxAdListener, MaxAdRevenueListener {
    var interstitialAd: MaxInterstitialAd? = null
    var paidAd: MaxAd? = null
    var retryTimer: Timer? = null

    override fun isReady(): Boolean {
        // A null ad counts as not ready; otherwise both SDK readiness and the base-class expiry
        // check must pass.
        return interstitialAd?.isReady == true && !isExpired()
    }

    /**
     * Load Max interstitial ad
     */
    override fun loadAd(context: Context, listener: AdLoadListener2?) {
        super.loadAd(context, listener)
        // With no SDK this returns after the base-class load, so any earlier ad and retry timer
        // stay in place.
        val sdk = SdkHelpers.appLovinSdk ?: return

        retryTimer?.cancel()
        // The old ad is destroyed before a new one replaces it, so each wrapper keeps only one
        // instance.
        interstitialAd?.destroy()

        interstitialAd = MaxInterstitialAd(this.unitId, sdk, context).apply {
            setExtraParameter(
                StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
            )
            setListener(this@MaxInterstitial)
            loadAd()
        }
    }

    /**
     * Show Max interstitial ad
     */
    override fun showAd(activity: Activity, listener: AdShowListener?) {
        super.showAd(activity, listener)
        // The revenue listener is attached only here, so onAdRevenuePaid fires only for ads shown
        // through this method.
        interstitialAd?.setRevenueListener(this)
        try {
            interstitialAd?.showAd(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            // An SDK exception is reported to the listener passed in as a close without display,
            // so the caller still gets a result.
            listener?.onClose(false, this@MaxInterstitial)
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        retryAttempt = 0
        // Revenue is stored at load time, and onAdRevenuePaid later reports this stored value
        // rather than the paid ad's own value.
        revenue = ad.revenue
        adNetwork = ad.networkName
        adRevenuePlacement = ad.networkPlacement
        loadedMillis = System.currentTimeMillis()

        adLoadListener?.onResult(true)
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "Load success $this")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.eTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$this onError:${error.message}")
        adLoadListener?.onResult(false)

        // The delays run 2 s, 4 s, 8 s and so on up to 64 s, and the seventh and later failures
        // still wait 64000 ms.
        retryAttempt++
        // Exponential backoff: 2^attempt seconds, capped at 2^6
        val delayMillis = TimeUnit.SECONDS.toMillis(Math.pow(2.0, minOf(6, retryAttempt).toDouble()).toLong())
        // Only one retry timer is kept, so a newer failure replaces any retry already scheduled.
        retryTimer?.cancel()
        retryTimer = Timer().apply {
            schedule(RetryTask(this@MaxInterstitial, 5), delayMillis)
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        isDisplaying = true
        adShowListener?.onDisplayed(this@MaxInterstitial)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.eTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "onAdDisplayFailed $this onError:${error.message}")
        // Passing false lets the show listener tell a failed display from onAdHidden's normal
        // close, which passes true.
        adShowListener?.onClose(false, this@MaxInterstitial)
    }

    override fun onAdHidden(ad: MaxAd) {
        isDisplaying = false
        adShowListener?.onClose(true, this@MaxInterstitial)
    }

    override fun onAdClicked(ad: MaxAd) {
        // Clicks are not tracked
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // The latest ad reported as paid is kept in paidAd.
        paidAd = ad
        AdNetworkRouter.reportAdImpression(this@MaxInterstitial, revenue)
    }
}
