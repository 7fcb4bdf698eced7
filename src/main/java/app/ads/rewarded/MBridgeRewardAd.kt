/*
 * Adapts an MBridge bid-based rewarded video to AdBase and acts as the SDK's RewardVideoListener.
 * loadAd starts a bid through BidManager and hands the result to a MultiSdkManager built from this
 * ad, the load listener and the context. Showing goes through bidRewardedHandler and bidToken,
 * which this class reads but never assigns. Load failures retry on a Timer with capped exponential
 * backoff, and a successful load resets the counter.
 */
package app.ads.rewarded

import android.app.Activity
import android.content.Context
import ads.util.AdConfigUtils
import app.bridge.MultiSdkManager
import app.init.StringFogHolder
import adlistener.AdLoadListener2
import app.ads2.AdNetworkRouter as AdRevenueReporter
import lifecycle.RetryTask
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MBridgeRewardAd : AdBase(), RewardVideoListener {
    var bidRewardedHandler: MBBidRewardVideoHandler? = null
    var bidToken: String? = null

    private var retryTimer: Timer? = null
    override fun isReady(): Boolean {
        // Readiness needs a bid handler that reports a ready bid, plus the inherited expiry check.
        return bidRewardedHandler != null && bidRewardedHandler!!.isBidReady && !isExpired
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        // If AdConfigUtils is not initialised, the load returns silently and the listener gets no
        // result.
        if (!AdConfigUtils.isInit()) {
            return
        }
        if (retryTimer != null) {
            retryTimer!!.cancel()
        }
        val bidManager = BidManager(placementId, unitId)
        // The bid outcome is handled by MultiSdkManager, not by this class's callbacks.
        bidManager.setBidListener(MultiSdkManager(this, adLoadListener, context))
        bidManager.bid()
    }

    override fun showAd(activity: Activity, showAdListener: AdShowListener?) {
        super.showAd(activity, showAdListener)
        // If no handler has been set, nothing is shown and no show callback fires.
        bidRewardedHandler?.showFromBid(bidToken)
    }

    override fun onLoadSuccess(mBridgeIds: MBridgeIds?) {
        retryAttempt = 0
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onResult(true)
        LogUtils.dTag(ADTAG, "$this onLoadSuccessed")
    }

    /**
     * Only onLoadSuccess marks the ad as loaded, and this video-load callback is ignored.
     */
    override fun onVideoLoadSuccess(mBridgeIds: MBridgeIds?) {}

    override fun onVideoLoadFail(mBridgeIds: MBridgeIds?, s: String?) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this onVideoLoadFail=$s")
        adLoadListener?.onResult(false)
        // The delay is 2^min(6, attempts) seconds: the first failure waits 2 s, the second 4 s,
        // and from the sixth on the wait stays at 64 s.
        retryAttempt++
        val delayMillis: Long =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        if (retryTimer != null) {
            retryTimer!!.cancel()
        }
        retryTimer = Timer()
        retryTimer!!.schedule(RetryTask(this, 13), delayMillis)
    }

    override fun onShowFail(mBridgeIds: MBridgeIds, s: String) {
        // A show failure reports a close with false and leaves isDisplaying unchanged.
        adShowListener?.onClose(false, this)
    }

    override fun onVideoAdClicked(mBridgeIds: MBridgeIds?) {}

    override fun onVideoComplete(mBridgeIds: MBridgeIds) {}
    override fun onEndcardShow(mBridgeIds: MBridgeIds) {}

    override fun onAdShow(mBridgeIds: MBridgeIds) {
        isDisplaying = true
        adShowListener?.onDisplayed(this)
        // Reports whatever the inherited revenue field holds, since this class never assigns it.
        AdRevenueReporter.reportAdImpression(this, revenue)
    }

    override fun onAdClose(mBridgeIds: MBridgeIds, rewardInfo: RewardInfo) {
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }

    companion object {
        @JvmStatic
        fun contextOf(ad: MBridgeRewardAd): Context? = ad.context
    }
}
