/*
 * Wraps a LevelPlay interstitial as an AdBase. loadAd builds a new LevelPlayInterstitialAd for
 * unitId with this object as its listener, and the SDK callbacks then update the base-class state
 * and listeners. A failed load reports false and schedules a RetryTask on a Timer with a growing
 * delay. showAd does nothing until loadAd has created an ad.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads2.AdNetworkRouter
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import levelplay.LevelPlayUtils
import adlistener.AdLoadListener2
import app.init.StringFogHolder
import lifecycle.RetryTask
import java.util.Timer
import java.util.concurrent.TimeUnit

class LevelPlayInterstitial : AdBase(), LevelPlayInterstitialAdListener {

    var levelPlayAd: com.unity3d.mediation.interstitial.LevelPlayInterstitialAd? = null
    var retryTimer: Timer? = null

    override fun isReady(): Boolean {
        // A null ad counts as not ready; otherwise the SDK must report a loaded ad and the
        // base-class expiry check must pass.
        return levelPlayAd?.isAdReady() == true && !isExpired()
    }

    override fun loadAd(context: Context, listener: AdLoadListener2?) {
        super.loadAd(context, listener)
        // Only loads once the LevelPlay SDK state is 2
        if (LevelPlayUtils.status != 2) return
        
        // Cancelling any pending retry stops a scheduled reload from running on top of this one.
        retryTimer?.cancel()
        // Each load drops the previous ad object and creates a new one for the current unitId.
        levelPlayAd = LevelPlayInterstitialAd(this.unitId)
        levelPlayAd!!.setListener(this)
        levelPlayAd!!.loadAd()
    }

    override fun showAd(activity: Activity, listener: AdShowListener?) {
        super.showAd(activity, listener)
        levelPlayAd?.showAd(activity)
    }

    // --- Listener Overrides ---

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // Resetting the counter makes the next failure start again at the shortest delay.
        retryAttempt = 0
        adNetwork = adInfo.adNetwork
        adRevenuePlacement = adInfo.instanceId
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onResult(true)
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "Load success $this")
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        LogUtils.eTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$this onInterstitialAdLoadFail:${error.errorMessage}")
        adLoadListener?.onResult(false)

        // With the cap, the first failure sets retryAttempt to 1 and waits 2000 ms, the fourth
        // waits 16000 ms, and the seventh and later failures still wait 64000 ms.
        retryAttempt++
        // Exponential backoff: 2^attempt seconds, capped at 2^6
        val delayMillis = TimeUnit.SECONDS.toMillis(Math.pow(2.0, minOf(6, retryAttempt).toDouble()).toLong())
        // Only one retry timer is kept, so a newer failure replaces any retry already scheduled.
        retryTimer?.cancel()
        retryTimer = Timer().apply { schedule(RetryTask(this@LevelPlayInterstitial, 4), delayMillis) }
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        // Revenue is taken from the display callback and passed to AdNetworkRouter with the
        // impression.
        revenue = adInfo.revenue
        isDisplaying = true
        adShowListener?.onDisplayed(this@LevelPlayInterstitial)
        AdNetworkRouter.reportAdImpression(this@LevelPlayInterstitial, revenue)
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        super<LevelPlayInterstitialAdListener>.onAdDisplayFailed(error, adInfo)
        isDisplaying = false
        // Passing false lets the show listener tell a failed display from onAdClosed, which passes
        // true.
        adShowListener?.onClose(false, this@LevelPlayInterstitial)
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        super<LevelPlayInterstitialAdListener>.onAdClosed(adInfo)
        isDisplaying = false
        adShowListener?.onClose(true, this@LevelPlayInterstitial)
    }
}
