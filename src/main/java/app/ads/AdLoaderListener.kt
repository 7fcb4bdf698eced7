/*
 * Turns AdMob AdListener events into AdBase state for three ad types chosen by kind.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerAd
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerCollapsibleAd
import com.privelor.ad_library.libbase_admob.adsheader.native_.MyNativeAd
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/** AdMob load/impression listener of an ad: 0 BannerAd, 1 BannerCollapsibleAd, 2 MyNativeAd. */
class AdLoaderListener(private val ad: AdBase, private val kind: Int) : AdListener() {
    /**
     * Native ads (kind 2) return early, leaving loadedMillis and the load listener untouched here.
     */
    override fun onAdLoaded() {
        when (kind) {
            0 -> (ad as BannerAd).isLoaded = true
            1 -> (ad as BannerCollapsibleAd).isLoaded = true
            else -> return
        }
        ad.loadedMillis = System.currentTimeMillis()
        ad.adLoadListener?.onResult(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        ad.adLoadListener?.onResult(false)
        // Only native ads retry, with a delay of 2 s after the first failure, doubling per failure
        // and capped at 64 s from the sixth.
        if (kind == 2) {
            ad.retryAttempt++
            (ad as MyNativeAd).retryLoad(TimeUnit.SECONDS.toMillis(2.0.pow(min(6, ad.retryAttempt)).toLong()))
        }
    }

    override fun onAdImpression() {
        // Only the collapsible banner records its impression time, but every kind notifies the
        // show listener.
        if (kind == 1) (ad as BannerCollapsibleAd).adImpressionTime = System.currentTimeMillis()
        ad.adShowListener?.onDisplayed(ad)
    }
}
