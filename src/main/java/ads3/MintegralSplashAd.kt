/*
 * Wraps a Mintegral splash ad in the shared AdBase lifecycle. loadAd waits for AdConfigUtils to be
 * ready, cancels any pending retry, and starts a BidManager bid with a listener built from this
 * object, the load listener and the context. isReady and showAd both pass bidToken to
 * splashHandler, so the two fields must belong to the same bid before showing. Load callbacks
 * record the load time and feed the load listener, and failures are retried on a new Timer with
 * exponential backoff. Show callbacks drive isDisplaying, the show listener and impression
 * reporting.
 */
package ads3

import android.app.Activity
import android.content.Context
import adlistener.AdLoadListener2
import lifecycle.RetryTask
import ads.util.AdConfigUtils
import app.ads2.AdNetworkRouter
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.smaato.sdk.core.remoteconfig.publisher.b_2
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MintegralSplashAd : AdBase(), MBSplashLoadListener, MBSplashShowListener {

    @JvmField
    var bidToken: String? = null

    @JvmField
    var splashHandler: MBSplashHandler? = null

    @JvmField
    var retryTimer: Timer? = null

    override fun isReady(): Boolean {
        // Needs a handler, a handler that reports ready for the current bidToken, and an ad that
        // AdBase does not flag expired.
        return splashHandler != null && splashHandler!!.isReady(bidToken) && !isExpired
    }

    override fun loadAd(context: Context, loadListener: AdLoadListener2?) {
        super.loadAd(context, loadListener)
        // Returns before bidding when the configuration is not ready, and no retry is scheduled in
        // this case.
        if (!AdConfigUtils.isReady()) {
            return
        }

        if (retryTimer != null) {
            retryTimer?.cancel()
        }

        val bidManager = BidManager(placementId, unitId)
        bidManager.setBidListener(b_2(this, 9, loadListener, context))
        bidManager.bid()
    }

    override fun showAd(activity: Activity, showListener: AdShowListener?) {
        super.showAd(activity, showListener)

        // If no handler is set, both calls are skipped and none of this class's show callbacks
        // fire.
        splashHandler?.setSplashShowListener(this)
        splashHandler?.show(activity, bidToken)
    }

    override fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int) {
        // Reset so the next failure backs off from 2 seconds again.
        this.retryAttempt = 0
        this.loadedMillis = System.currentTimeMillis()
        if (this.adLoadListener != null) this.adLoadListener!!.onResult(true)
        LogUtils.dTag(this.ADTAG, "$this onLoadSuccessed")
    }

    override fun onLoadFailed(ids: MBridgeIds?, message: String?, reqType: Int) {
        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this, onLoadFailed=$message")
        if (this.adLoadListener != null) this.adLoadListener!!.onResult(false)
        this.retryAttempt = this.retryAttempt + 1
        // Exponential backoff, capped at 64 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, this.retryAttempt).toDouble()).toLong())
        if (retryTimer != null) {
            retryTimer?.cancel()
        }
        retryTimer = Timer()
        retryTimer?.schedule(
            RetryTask(
                this,
                18
            ), delayMillis
        )
    }

    override fun onAdTick(ids: MBridgeIds?, millisUntilFinished: Long) {
    }

    override fun onShowSuccessed(ids: MBridgeIds?) {
        this.isDisplaying = true
        if (this.adShowListener != null) this.adShowListener!!.onDisplayed(this)
        // The impression is reported when the splash is shown, using the revenue already stored in
        // AdBase.
        AdNetworkRouter.reportAdImpression(this, this.revenue)
    }

    override fun onShowFailed(ids: MBridgeIds?, message: String?) {
        if (this.adShowListener != null) this.adShowListener!!.onClose(false, this)
    }

    override fun isSupportZoomOut(ids: MBridgeIds?, supported: Boolean) {
    }

    override fun onDismiss(ids: MBridgeIds?, type: Int) {
        this.isDisplaying = false
        if (this.adShowListener != null) this.adShowListener!!.onClose(true, this)
    }

    override fun onZoomOutPlayStart(ids: MBridgeIds?) {
    }

    override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
    }

    override fun onAdClicked(ids: MBridgeIds) {
    }

    companion object {
        @JvmStatic
        fun getAdContext(ad: MintegralSplashAd): Context? = ad.context
    }
}
