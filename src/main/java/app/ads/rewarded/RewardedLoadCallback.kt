/*
 * Serves as the Google rewarded-ad load callback for three kinds of target, chosen by kind: 0 for
 * AdMobRewardedAd, 1 for AdMobRewardWrapper and any other value for BannerAdWrapper. Each branch
 * casts target to its own type, so a kind that doesn't match the target's class throws
 * ClassCastException. For kind 0, success stores the ad, attaches the target's callbacks, resets
 * the retry count and works out revenue; failure notifies the load listener and schedules a
 * backoff retry. The other kinds hand the ad to their holder and forward events to their callback
 * and listener.
 */
package app.ads.rewarded

import lifecycle.RetryTask
import mediation.AdMobRewardWrapper
import adapter.BannerAdWrapper
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.getValue
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.bidmachine.w4
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class RewardedLoadCallback(val target: Any, val kind: Int) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                val fog = StringFogHolder.impl
                super.onAdFailedToLoad(error)

                LogUtils.eTag(fog.decrypt(byteArrayOf(), byteArrayOf()), "${target} onRewardedAdLoadFail:${error.message}")
                (target as AdMobRewardedAd).adLoadListener?.onResult(false)
                // The count is raised before the delay is computed, so the first failure waits 2^1
                // = 2 seconds and the sixth or any later one waits 64 seconds.
                target.retryAttempt++

                // Exponential backoff: 2^attempt seconds, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, target.retryAttempt)).toLong())
                // Replacing any earlier timer leaves only one retry pending for this target.
                target.retryTimer?.cancel()
                target.retryTimer = Timer()
                target.retryTimer?.schedule(RetryTask(target, 9), delayMillis)
            }

            1 -> {
                super.onAdFailedToLoad(error)
                val withTarget = target as AdMobRewardWrapper
                withTarget.callback.onAdFailedToLoad(error.code, error.toString())
            }

            else -> {
                super.onAdFailedToLoad(error)
                val withTarget = target as BannerAdWrapper
                withTarget.callback.onAdFailedToLoad(error.code, error.toString())
            }
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        when (kind) {
            0 -> {
                val fog = StringFogHolder.impl
                super.onAdLoaded(ad)
                val withTarget = target as AdMobRewardedAd
                withTarget.rewardedAd = ad
                // Attaching the target's callback right after storing the ad sends its full-screen
                // events to the FullScreenCallback built in AdMobRewardedAd.
                withTarget.rewardedAd?.fullScreenContentCallback = withTarget.fullScreenCallback
                withTarget.rewardedAd?.onPaidEventListener = w4(withTarget, 27)
                withTarget.retryAttempt = 0
                // Revenue defaults to a float read from SPStaticUtils under the key returned by
                // fog.decrypt, or 0.999999 when none is stored. This stays unless the flag check
                // below replaces it.
                withTarget.revenue = SPStaticUtils.getFloat(fog.decrypt(byteArrayOf(), byteArrayOf()), 0.999999f).toDouble()
                // The mediated source name overwrites the ADMOB value set in the constructor; it
                // becomes empty when there is no loaded adapter info.
                withTarget.adNetwork = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                withTarget.adRevenuePlacement = ad.responseInfo.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""

                // Only when FBVal.getLong returns exactly 1 for its key (the default is 0) is the
                // stored revenue replaced by the nested lookup below.
                if (FBVal.getLong(fog.decrypt(byteArrayOf(), byteArrayOf()), 0L) == 1L) {

                    // Walk the ad's nested values; the last one is a raw value scaled by 1e6
                    val field1Value =
                        ad.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                    val field2Value =
                        field1Value?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                    val field3Value =
                        field2Value?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                    val field4Value =
                        field3Value?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))
                    val field5Value =
                        field4Value?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))

                    val field6Value =
                        field5Value?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))

                    val field7Value =
                        field6Value?.getValue(fog.decrypt(byteArrayOf(), byteArrayOf()))

                    // A last value of "2500000" gives a revenue of 2.5. A null anywhere in the
                    // chain makes field7Value null, whose string "null" does not parse, so revenue
                    // becomes 0.0 rather than the stored default.
                    withTarget.revenue = (field7Value.toString().toLongOrNull() ?: 0L) / 1e6
                }

                withTarget.loadedMillis = System.currentTimeMillis()
                // Every field is set before success is reported, so a listener that checks isReady
                // or revenue at once sees the new values.
                withTarget.adLoadListener?.onResult(true)

                LogUtils.dTag(
                    fog.decrypt(byteArrayOf(), byteArrayOf()),
                    "Load success $target"
                )
            }

            1 -> {
                super.onAdLoaded(ad)
                val withTarget = target as AdMobRewardWrapper
                withTarget.callback.onAdLoaded()
                // The callback is told of the load before the ad is put in holder, and the
                // listener is told only after.
                ad.fullScreenContentCallback = withTarget.fullScreenCallback
                withTarget.holder.rewardedAd = ad
                withTarget.listener?.onAdLoaded()
            }
            else -> {
                super.onAdLoaded(ad)
                val withTarget = target as BannerAdWrapper
                withTarget.callback.onAdLoaded()
                // Same order as kind 1, but for a BannerAdWrapper target.
                ad.fullScreenContentCallback = withTarget.fullScreenCallback
                withTarget.holder.rewardedAd = ad
                withTarget.listener?.onAdLoaded()
            }
        }
    }
}
