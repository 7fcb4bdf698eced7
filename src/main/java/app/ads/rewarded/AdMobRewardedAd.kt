/*
 * Wraps a Google rewarded ad in the AdBase model. The constructor tags the instance with its unit
 * id, source and format. loadAd sends a request whose result goes to loadCallback, and that
 * callback's kind-0 branch fills rewardedAd, revenue and retry state, so isReady stays false until
 * a load succeeds. showAd presents whatever ad is stored.
 */
package app.ads.rewarded

import android.app.Activity
import android.content.Context
import adlistener.AdLoadListener2
import ads.interstitial.FullScreenCallback
import app.asset.AdsConfig
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import io.bidmachine.core.e
import java.util.Timer

class AdMobRewardedAd(unitId: String) : AdBase() {
    var rewardedAd: RewardedAd? = null
    /**
     * Kind 0 selects the RewardedLoadCallback branch that casts its target back to
     * AdMobRewardedAd.
     */
    val loadCallback = RewardedLoadCallback(this, 0)
    val fullScreenCallback = FullScreenCallback(this, 1)
    var retryTimer: Timer? = null

    init {
        this.unitId = unitId
        this.platformName = AdSource.ADMOB
        this.adNetwork = AdSource.ADMOB.toString()
        this.adFormat = AdFormat.REWARDED
    }

    override fun isReady(): Boolean {
        // Both conditions must hold: an ad has loaded, and AdBase does not yet treat it as
        // expired.
        return rewardedAd != null && !this.isExpired()
    }

    override fun loadAd(context: Context, listener: AdLoadListener2?) {
        super.loadAd(context, listener)
        // With ads disabled, the method returns after super.loadAd without sending a request or
        // cancelling a pending retry.
        if(!AdsConfig.isEnabled()) return

        // Cancelling first stops a scheduled backoff retry from firing while this request is
        // already running.
        retryTimer?.cancel()
        val request = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            this.unitId,
            request,
            loadCallback
        )
    }

    override fun showAd(activity: Activity, listener: AdShowListener?) {
        super.showAd(activity, listener)
        // If nothing has loaded, nothing is shown beyond what super.showAd does.
        rewardedAd?.show(activity, e(28))
    }

    companion object {
        @JvmStatic
        fun getContext(ad: AdMobRewardedAd): Context? = ad.context
        @JvmStatic
        fun showListenerOf(ad: AdMobRewardedAd): AdShowListener? = ad.adShowListener
    }
}
