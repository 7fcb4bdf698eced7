/*
 * Drives a Bigo splash ad through the AdBase load and show cycle, acting as its own load listener
 * and interaction listener. loadAd discards any earlier ad and requests a new one. onAdLoaded or
 * onError then reports to adLoadListener, and onError also schedules a RetryTask after an
 * exponential delay. showAd attaches this object to the ad, so impression, close and error events
 * update isDisplaying and reach adShowListener. onAdClosed destroys the ad, so a fresh load is
 * needed.
 */
package ads3

import android.app.Activity
import android.content.Context

import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils

import app.init.StringFogHolder
import app.ads2.AdNetworkRouter
import lifecycle.RetryTask
import adlistener.AdLoadListener2

import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest

class BigoSplashAd : AdBase(), AdLoadListener<SplashAd>, SplashAdInteractionListener {
    var splashAd: SplashAd? = null
    var retryTimer: Timer? = null



    override fun isReady(): Boolean {
        // With no ad held, the comparison yields false, so a null ad is never ready; nor is one
        // that the SDK or the base class reports expired.
        return splashAd?.isExpired == false && !isExpired()
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        if (!BigoAdSdk.isInitialized()) {
            return
        }
        retryTimer?.cancel()
        // The previous ad is destroyed and dropped before requesting, so isReady stays false until
        // onAdLoaded stores the new one.
        splashAd?.destroy()
        splashAd = null
        val request = SplashAdRequest.Builder()
            .withSlotId(unitId)
            .build()
        val splashAdLoader = SplashAdLoader.Builder().withAdLoadListener(this).build()
        splashAdLoader.loadAd(request)
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        //Set interaction callback.
        splashAd?.setAdInteractionListener(this);

        splashAd?.show()

    }


    override fun onAdClicked() {
        //Ad clicked.
    }

    override fun onAdClosed() {
        //Ad closed.
        isDisplaying = false
        // The listener hears of the close before the ad is destroyed and cleared.
        adShowListener?.onClose(true, this)
        splashAd?.destroy();
        splashAd = null;
    }

    override fun onAdError(adError: AdError) {
        //Ad error queried.
        adShowListener?.onClose(false, this)
    }

    override fun onAdFinished() {
        //Ad play finished.
    }

    override fun onAdImpression() {
        //Ad impression.
        isDisplaying = true
        adShowListener?.onDisplayed(this)
        AdNetworkRouter.reportAdImpression(this, revenue)
    }

    override fun onAdLoaded(splashAd: SplashAd) {
        retryAttempt = 0
        // The bid price is divided by 1000, so a price of 2.5 gives revenue 0.0025; a missing bid
        // gives 0.0.
        revenue = (splashAd.bid?.price ?: 0.0) / 1000
        adRevenuePlacement = this.unitId
        loadedMillis = System.currentTimeMillis()
        this.splashAd = splashAd
        adLoadListener?.onResult(true)
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$this onAdLoaded")
    }

    override fun onAdOpened() {
        //Ad opened.
    }

    override fun onAdSkipped() {
        //Ad skipped.
    }

    override fun onError(adError: AdError) {
        //Error when loading Ad.
        LogUtils.eTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$this onError:${adError.message}")
        adLoadListener?.onResult(false)
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        retryTimer?.cancel()
        retryTimer = Timer().apply {
            schedule(
                RetryTask(this@BigoSplashAd, 16),
                delayMillis
            )
        }
    }

    companion object {
        @JvmStatic
        fun getAdContext(ad: BigoSplashAd): Context? = ad.context
    }
}
