/*
 * Wraps an AppLovin MAX app-open ad in the shared AdBase lifecycle. loadAd creates one
 * MaxAppOpenAd when needed, with this object as its listener, and the SDK callbacks then update
 * AdBase state (retry count, load time, revenue, display flag) and pass results to the load and
 * show listeners given earlier. A failed load schedules a RetryTask on a fresh Timer with
 * exponential backoff, and a successful load resets the backoff. showAd attaches the revenue
 * listener, so impressions are reported from onAdRevenuePaid.
 */
package ads3

import android.app.Activity
import android.content.Context
import adlistener.AdLoadListener2
import lifecycle.RetryTask
import ads.util.SdkHelpers
import app.ads2.AdNetworkRouter
import app.init.StringFogHolder
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AppLovinAppOpenAd : AdBase(), MaxAdListener, MaxAdRevenueListener {

    @JvmField
    var retryTimer: Timer? = null

    @JvmField
    var appOpenAd: MaxAppOpenAd? = null

    override fun isReady(): Boolean {
        // Ready only when the MAX ad exists, reports itself loaded, and AdBase does not flag it
        // expired.
        return appOpenAd != null && appOpenAd!!.isReady && !this.isExpired
    }

    override fun loadAd(context: Context, loadListener: AdLoadListener2?) {
        super.loadAd(context, loadListener)

        val appLovinSdk = SdkHelpers.appLovinSdk
        // Without an initialized AppLovin SDK nothing is requested here and no retry is scheduled.
        if (appLovinSdk == null) {
            return
        }

        // Cancels a pending backoff retry so it does not fire a second load on top of this one.
        if (retryTimer != null) {
            retryTimer?.cancel()
        }
        // Created once and reused across reloads, so the listener is attached only at creation.
        if (appOpenAd == null) {
            appOpenAd = MaxAppOpenAd(this.unitId, appLovinSdk).also { it.setListener(this) }
        }

        appOpenAd!!.loadAd()
    }

    override fun showAd(activity: Activity, showListener: AdShowListener?) {
        super.showAd(activity, showListener)
        appOpenAd?.setRevenueListener(this)
        appOpenAd?.showAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), this.toString() + " onAdDisplayFailed=" + error.message)
        if (this.adShowListener != null) this.adShowListener!!.onClose(false, this)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        this.isDisplaying = true
        if (this.adShowListener != null) this.adShowListener!!.onDisplayed(this)
    }

    override fun onAdHidden(ad: MaxAd) {
        this.isDisplaying = false
        if (this.adShowListener != null) this.adShowListener!!.onClose(true, this)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), this.toString() + " onAdLoadFailed=" + error.message)
        if (this.adLoadListener != null) this.adLoadListener!!.onResult(false)
        this.retryAttempt = this.retryAttempt + 1
        // Exponential backoff, capped at 64 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, this.retryAttempt).toDouble()).toLong())
        if (retryTimer != null) {
            retryTimer?.cancel()
        }
        // A cancelled java.util.Timer cannot take new tasks, so each retry gets a new Timer.
        retryTimer = Timer()
        retryTimer?.schedule(
            RetryTask(
                this,
                17
            ), delayMillis
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Resetting here makes the next failure start again at the 2-second delay.
        this.retryAttempt = 0
        this.revenue = ad.revenue
        this.adNetwork = ad.networkName
        this.adRevenuePlacement = ad.networkPlacement
        this.loadedMillis = System.currentTimeMillis()
        if (this.adLoadListener != null) this.adLoadListener!!.onResult(true)
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), this.toString() + " " + " onAdLoaded")
    }

    @JvmField
    var maxAd: MaxAd? = null

    override fun onAdRevenuePaid(ad: MaxAd) {
        maxAd = ad
        // Reports with the revenue recorded in onAdLoaded, not a value read from the paid ad.
        AdNetworkRouter.reportAdImpression(this, this.revenue)
    }

    companion object {
        @JvmStatic
        fun getAdContext(ad: AppLovinAppOpenAd): Context? = ad.context
    }
}
