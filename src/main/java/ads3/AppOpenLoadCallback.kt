/*
 * Receives the outcome of an app-open ad request and writes the results into the owning
 * AppOpenAdController. A failure reports false to the owner's load listener and schedules a
 * RetryTask after a growing delay. A success stores the ad, attaches callbacks, resets the retry
 * count and fills in revenue, network and placement before reporting true, so those fields are set
 * when the listener hears of it.
 */
package ads3

import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.getValue
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import app.init.StringFogHolder
import io.bidmachine.w4
import lifecycle.RetryTask

import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AppOpenLoadCallback(
    val owner: AppOpenAdController
): AppOpenAd.AppOpenAdLoadCallback(){
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        LogUtils.eTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$owner onAppOpenAdLoadFail:${loadAdError.message}")
        owner.adLoadListener?.onResult(false)
        owner.retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, owner.retryAttempt)).toLong())
        // Only one pending retry timer is kept; the previous one is cancelled before a new Timer
        // replaces it.
        owner.retryTimer?.cancel()
        owner.retryTimer = Timer().apply {
            schedule(
                RetryTask(owner, 15),
                delayMillis
            )
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        owner.appOpenAd = ad
        ad.fullScreenContentCallback = owner.fullScreenCallback
        owner.appOpenAd?.setOnPaidEventListener(w4(owner, 28))
        owner.retryAttempt = 0

        // The stored float revenue is the starting value, with 0.999999 used when nothing is
        // saved; the branch below may replace it.
        owner.revenue = SPStaticUtils.getFloat(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), 0.999999f).toDouble()
        val loadedAdapterResponseInfo = ad.responseInfo.loadedAdapterResponseInfo
        owner.adNetwork = loadedAdapterResponseInfo?.adSourceName ?: ""
        owner.adRevenuePlacement = loadedAdapterResponseInfo?.adSourceInstanceName ?: ""
        // When the flag reads 1, revenue comes from the reflected value instead. A null anywhere
        // in the chain gives the text "null", which parses to nothing, so revenue becomes 0.0.
        if (FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), 0L) == 1L) {
            // Walk the ad's internal objects to read the revenue in micros
            owner.revenue = (ad.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                ?.getValue(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                .toString().toLongOrNull() ?: 0L) / AppOpenAdController.ADMOB_MICRO
        }
        owner.loadedMillis = System.currentTimeMillis()
        owner.adLoadListener?.onResult(true)
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "Load success $owner")
    }

}
