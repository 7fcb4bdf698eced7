/*
 * Receives Google Mobile Ads interstitial load results for several owners, with kind choosing the
 * owner type: 0 is AdMobInterstitial, 1 is AdMobInterstitialWrapper, and any other value is
 * FullScreenAdWrapper. For kind 0 a loaded ad is stored and given the owner's showCallback and a
 * paid-event listener. Its revenue, source names and load time are then set before the load
 * listener is told. A kind 0 failure notifies the listener and schedules a RetryTask with growing
 * delay on the owner's retryTimer. For the wrapper kinds, load results are forwarded to the
 * wrapper's listener, and a loaded ad is kept in its adHolder.
 */
package ads.interstitial

import adapter.FullScreenAdWrapper
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.getValue
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.internal.common.d_2
import mediation.AdMobInterstitialWrapper
import lifecycle.RetryTask
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class InterstitialLoadCallback(
    val target: Any,
    val kind: Int
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        val owner = target
        when (kind) {
            0 -> {
                super.onAdLoaded(ad)
                val fog = StringFogHolder.impl
                val interstitial = owner as AdMobInterstitial
                interstitial.interstitialAd = ad
                // With showCallback attached, dismissal, impression and show failure reach this
                // AdMobInterstitial through FullScreenCallback kind 0.
                ad.setFullScreenContentCallback(interstitial.showCallback)
                interstitial.interstitialAd?.setOnPaidEventListener(d_2(interstitial, 23))
                interstitial.retryAttempt = 0
                // The starting revenue is read through SPStaticUtils under a key from fog.decrypt,
                // with 0.999999f when nothing is stored; the branch below may replace it.
                interstitial.revenue = SPStaticUtils.getFloat(fog.decrypt(byteArrayOf(), byteArrayOf()), 0.999999f).toDouble()
                val adapterInfo = ad.responseInfo.loadedAdapterResponseInfo
                // When no adapter info is present, both the network and the placement become empty
                // strings.
                interstitial.adNetwork = adapterInfo?.adSourceName ?: ""
                interstitial.adRevenuePlacement = adapterInfo?.adSourceInstanceName ?: ""
                // The ad-derived value replaces the stored revenue only when this FBVal flag
                // equals 1.
                if (FBVal.getLong(fog.decrypt(byteArrayOf(), byteArrayOf()), 0L) == 1L) {
                    // Reads a value through a chain of nested fields of the ad and converts it from micros
                    val microsValue = ad.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                        ?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                        ?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                        ?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                        ?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                        ?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                        ?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                        ?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                    // A null chain result turns into the text "null", which toLongOrNull rejects,
                    // so revenue becomes 0.0; a value of 1500000 gives 1.5.
                    val micros = microsValue.toString().toLongOrNull()
                    interstitial.revenue = (micros ?: 0L) / 1E06
                }
                interstitial.loadedMillis = System.currentTimeMillis()
                // The listener is called only after the ad, revenue, source names and loadedMillis
                // are all set.
                interstitial.adLoadListener?.onResult(true)
                LogUtils.dTag(fog.decrypt(byteArrayOf(), byteArrayOf()), "Load success $interstitial")
            }

            1 -> {
                super.onAdLoaded(ad)
                val wrapper = owner as AdMobInterstitialWrapper
                wrapper.listener.onAdLoaded()
                // The wrapper's listener is told before the ad is stored in adHolder, while
                // adCallback runs after it is stored.
                ad.setFullScreenContentCallback(wrapper.fullScreenCallback)
                wrapper.adHolder.ad = ad
                wrapper.adCallback?.onAdLoaded()
            }

            else -> {
                super.onAdLoaded(ad)
                val wrapper = owner as FullScreenAdWrapper
                wrapper.listener.onAdLoaded()
                ad.setFullScreenContentCallback(wrapper.fullScreenCallback)
                wrapper.adHolder.ad = ad
                wrapper.adCallback?.onAdLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val owner = target
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(loadAdError)
                val interstitial = owner as AdMobInterstitial
                LogUtils.eTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$interstitial onInterstitialAdLoadFail:${loadAdError.message}")
                interstitial.adLoadListener?.onResult(false)
                // Each failure raises the delay exponent: the third failure in a row waits 8
                // seconds, and the sixth and later wait 64.
                interstitial.retryAttempt = interstitial.retryAttempt + 1
                // Exponential backoff, capped at 64 seconds
                val millis = TimeUnit.SECONDS.toMillis(2.0.pow(interstitial.retryAttempt.coerceAtMost(6)).toLong())
                // The old timer is cancelled before it is replaced, so only one retry is pending;
                // AdMobInterstitial.loadAd also cancels it on each new request.
                interstitial.retryTimer?.cancel()
                interstitial.retryTimer = Timer()
                // RetryTask is given the owner with kind 2.
                interstitial.retryTimer?.schedule(RetryTask(interstitial, 2), millis)
            }

            1 -> {
                super.onAdFailedToLoad(loadAdError)
                val wrapper = owner as AdMobInterstitialWrapper
                wrapper.listener.onAdFailedToLoad(loadAdError.code, loadAdError.toString())
            }

            else -> {
                // Any kind other than 0 and 1 is cast to FullScreenAdWrapper.
                super.onAdFailedToLoad(loadAdError)
                val wrapper = owner as FullScreenAdWrapper
                wrapper.listener.onAdFailedToLoad(loadAdError.code, loadAdError.toString())
            }
        }
    }
}
