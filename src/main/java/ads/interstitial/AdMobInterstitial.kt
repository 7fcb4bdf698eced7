/*
 * Wraps one Google Mobile Ads interstitial as an AdBase. loadAd requests an ad for unitId through
 * the shared loadCallback, whose kind 0 branch stores the ad, attaches showCallback and reports to
 * the load listener. showAd displays the stored ad, and FullScreenCallback's kind 0 branches
 * update isDisplaying and call the show listener, reached through the companion accessors.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.asset.AdsConfig
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import adlistener.AdLoadListener2
import java.util.Timer

class AdMobInterstitial(unitId: String) : AdBase() {

    var interstitialAd: InterstitialAd? = null
    /**
     * Backoff timer that InterstitialLoadCallback schedules after a failed load; each new request
     * cancels it.
     */
    var retryTimer: Timer? = null
    /**
     * Kind 0 selects the AdMobInterstitial branches; this one instance serves every load.
     */
    val loadCallback: InterstitialLoadCallback = InterstitialLoadCallback(this, 0)
    val showCallback: FullScreenCallback = FullScreenCallback(this, 0)

    init {
        this.unitId = unitId
        this.platformName = AdSource.ADMOB
        this.adNetwork = platformName.toString()
        this.adFormat = AdFormat.INTERSTITIAL
    }

    override fun isReady(): Boolean = interstitialAd != null && !isExpired()

    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        // super.loadAd has already run; when loading is disallowed no request is made and no load
        // callback fires.
        if (!AdsConfig.canLoadAds()) return
        retryTimer?.cancel()
        val request = AdRequest.Builder().build()
        InterstitialAd.load(context, this.unitId, request, loadCallback)
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // Does nothing if no ad is stored.
        interstitialAd?.show(activity)
    }

    companion object {
        // Give the callbacks access to the protected listener and context
        @JvmStatic
        fun showListenerOf(ad: AdMobInterstitial): AdShowListener? = ad.adShowListener

        @JvmStatic
        fun contextOf(ad: AdMobInterstitial): Context? = ad.context
    }

}
