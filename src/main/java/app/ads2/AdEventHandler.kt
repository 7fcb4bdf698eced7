/*
 * AdEventHandler is a one-argument callback whose work depends on kind. Kind 0 sends an ad revenue
 * record to Adjust, kind 1 logs an analytics event describing the ad, and any other kind handles a
 * dialog choice on ScanProcessActivity. The meaning of target and value follows from kind: an
 * AdBase with a revenue amount, or an activity with an animation progress. Casting p1 or target to
 * a type that does not match that kind throws ClassCastException.
 */
package app.ads2

import androidx.collection.ArrayMap
import app.init.StringFogHolder
import app.ui.DialogAction
import app.ads.rewarded.AdMobRewardedAd
import app.ads.rewarded.MaxRewardAd
import app.ads.rewarded.RewardedVideoAdapter
import ads.interstitial.AdMobInterstitial
import ads.interstitial.AnyThinkInterstitialAd
import ads.interstitial.MaxInterstitial
import ads3.AppLovinAppOpenAd
import ads3.AppOpenAdController
import ads3.BaseAdWrapper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerAd
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerCollapsibleAd
import com.privelor.ad_library.libbase_admob.adsheader.native_.MyNativeAd
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.getAdSourceInstanceName
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessActivity
import app.pelbevan.databinding.PagBinding
import kotlin.jvm.internal.Lambda

class AdEventHandler(val target: Any?, val value: Double, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            // p1 becomes the source passed to the AdjustAdRevenue constructor.
            val str = p1 as String
            val stringFog = StringFogHolder.stringFog
            val primaryList = AdNetworkRouter.primaryList
            val adRevenue = AdjustAdRevenue(str)
            // value is the revenue amount, and it is paired with a decrypted currency string.
            adRevenue.setRevenue(value, stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            val adBase = target as AdBase
            adRevenue.setAdRevenueNetwork(adBase.adNetwork)
            // The unit id is also the placement fallback when adBase matches none of the types
            // below. Each listed type yields null if its network ad object or response info is not
            // there yet.
            adRevenue.setAdRevenueUnit(adBase.unitId)
            // The placement comes from the ad object of the network that served the ad
            adRevenue.setAdRevenuePlacement(when (adBase) {
                is AppOpenAdController -> adBase.appOpenAd?.responseInfo?.let { it.getAdSourceInstanceName() }
                is AdMobInterstitial -> adBase.interstitialAd?.responseInfo?.let { it.getAdSourceInstanceName() }
                is AdMobRewardedAd -> adBase.rewardedAd?.responseInfo?.let { it.getAdSourceInstanceName() }
                is MyNativeAd -> adBase.nativeAd?.responseInfo?.let { it.getAdSourceInstanceName() }
                is BannerAd -> adBase.mAdView.responseInfo?.let { it.getAdSourceInstanceName() }
                is BannerCollapsibleAd -> adBase.mAdView.responseInfo?.let { it.getAdSourceInstanceName() }
                is AppLovinAppOpenAd -> adBase.maxAd?.placement
                is MaxInterstitial -> adBase.paidAd?.placement
                is MaxRewardAd -> adBase.lastAd?.placement
                is BaseAdWrapper -> adBase.splashAd?.checkAdStatus()?.getATTopAdInfo()?.networkPlacementId
                is AnyThinkInterstitialAd -> adBase.interstitial?.checkAdStatus()?.getATTopAdInfo()?.networkPlacementId
                is RewardedVideoAdapter -> adBase.rewardVideoAd?.checkAdStatus()?.getATTopAdInfo()?.networkPlacementId
                else -> adBase.unitId
            })
            // Sent only after network, unit and placement are set.
            Adjust.trackAdRevenue(adRevenue)
        }
        // Builds six key/value pairs under decrypted keys and logs them with p1 as the event name.
        // If two decrypted keys are equal, the later put overwrites the earlier one.
        1 -> {
            val str = p1 as String
            val stringFog = StringFogHolder.stringFog
            val primaryList = AdNetworkRouter.primaryList
            val arrayMap = ArrayMap<String, Any>()
            val key = stringFog.decrypt(byteArrayOf(), byteArrayOf())
            val adBase = target as AdBase
            // Platform name and ad format are stored as strings, and value is stored as a boxed
            // Double.
            arrayMap.put(key, adBase.platformName.toString())
            arrayMap.put(stringFog.decrypt(byteArrayOf(), byteArrayOf()), adBase.adNetwork)
            arrayMap.put(stringFog.decrypt(byteArrayOf(), byteArrayOf()), adBase.adFormat.toString())
            arrayMap.put(stringFog.decrypt(byteArrayOf(), byteArrayOf()), adBase.unitId)
            arrayMap.put(stringFog.decrypt(byteArrayOf(), byteArrayOf()), value)
            arrayMap.put(stringFog.decrypt(byteArrayOf(), byteArrayOf()), stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            MyAnalyticsHelper.logEvent(str, arrayMap)
        }
        else -> {
            // Here p1 must be a DialogAction, and target must be a ScanProcessActivity.
            val action = p1 as DialogAction
            val activity = target as ScanProcessActivity
            // LEFT logs an exit click and closes the activity, and any other choice resumes the
            // animation.
            if (action == DialogAction.LEFT) {
                MyAnalyticsHelper.logEvent("Scan_Process_Exit_Click")
                activity.finish()
            } else {
                // The binding must be non-null and a PagBinding. Progress is set before play so
                // that playback resumes from value.
                val binding = activity.binding
                (binding!! as PagBinding).pagView1.setProgress(value)
                val binding2 = activity.binding
                (binding2!! as PagBinding).pagView1.play()
            }
        }
    }
}
}
