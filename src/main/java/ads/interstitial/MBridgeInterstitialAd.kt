/*
 * Wraps an MBridge bidding interstitial in the shared AdBase contract. loadAd starts a bid through
 * BidManager with a b_2 listener, while bidHandler, which isReady and showAd use, is filled in
 * elsewhere. Campaign and show callbacks then arrive here through NewInterstitialListener. Success
 * resets the retry count and reports true; a resource load failure reports false and schedules a
 * RetryTask after exponential backoff on retryTimer.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import adlistener.AdLoadListener2 as AdLoadListener
import lifecycle.RetryTask
import ads.util.AdConfigUtils
import app.ads2.AdNetworkRouter
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.smaato.sdk.core.remoteconfig.publisher.b_2
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MBridgeInterstitialAd : AdBase(), NewInterstitialListener {
    // Set from outside once the bid has been answered
    @JvmField
    var bidHandler: MBBidNewInterstitialHandler? = null

    @JvmField
    var retryTimer: Timer? = null

    /**
     * False until bidHandler has been set and its bid is ready, and also once the base class marks
     * the ad expired.
     */
    override fun isReady(): Boolean = bidHandler?.isBidReady == true && !isExpired

    override fun loadAd(context: Context, listener: AdLoadListener?) {
        super.loadAd(context, listener)
        if (!AdConfigUtils.isActive()) {
            return
        }

        // Drops a pending backoff retry so it does not start a second bid.
        retryTimer?.cancel()

        val loadHandler = BidManager(placementId, unitId)
        loadHandler.setBidListener(b_2(this, 7, listener, context))
        loadHandler.bid()
    }

    override fun showAd(activity: Activity, listener: AdShowListener?) {
        super.showAd(activity, listener)
        bidHandler?.showFromBid()
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds) {
        // Resets the backoff, so a later failure waits 2 seconds again.
        retryAttempt = 0
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onResult(true)
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "Load success $this")
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds) {
    }

    override fun onResourceLoadFail(ids: MBridgeIds, message: String) {
        LogUtils.eTag(
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            "onResourceLoadFail $this onError:$message"
        )
        // Only a resource load failure reports false and retries; onResourceLoadSuccess does
        // nothing.
        adLoadListener?.onResult(false)

        // Increase retry attempt
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())

        // Delays grow 2, 4, 8 s up to 64 s from the sixth attempt; a fresh Timer is needed because
        // a cancelled one cannot be reused.
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(RetryTask(this, 6), delayMillis)
    }

    override fun onShowFail(ids: MBridgeIds, message: String) {
        adShowListener?.onClose(false, this)
    }

    override fun onAdShow(ids: MBridgeIds) {
        isDisplaying = true
        adShowListener?.onDisplayed(this)
        // Reads the router's list before reporting the impression
        AdNetworkRouter.primaryList
        // No callback here sets revenue, so the impression is reported with the value AdBase
        // holds.
        AdNetworkRouter.reportAdImpression(this, revenue)
    }

    override fun onAdClose(ids: MBridgeIds, info: RewardInfo) {
        isDisplaying = false
        adShowListener?.onClose(true, this)
    }

    override fun onAdClicked(ids: MBridgeIds) {
    }

    override fun onVideoComplete(ids: MBridgeIds) {
    }

    override fun onEndcardShow(ids: MBridgeIds) {
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds, info: RewardInfo) {

    }
}
