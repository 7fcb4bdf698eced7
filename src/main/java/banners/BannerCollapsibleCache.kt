/*
 * pollLoadedCollapsible hands out the first loaded banner, moves it out of the pool onto the
 * screen's lifecycle and tops the pool up through preload. preload starts one load per non-blank
 * configured unit, and each successful load runs deliverToWaiting. deliverToWaiting serves the
 * queued screens in list order by polling again. Both lists are plain mutable lists shared by
 * these three methods.
 */
package banners

import android.app.Application
import androidx.activity.ComponentActivity
import app.ads.ActivityAliveFilter
import app.asset.AdsConfig
import app.predicate.ListenerRemovalPredicate
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerCollapsibleAd
import java.lang.ref.WeakReference

/** Collapsible banners loaded ahead, and the screens waiting for one. */
object BannerCollapsibleCache {
    val collapsibleAds = mutableListOf<Pair<WeakReference<ComponentActivity>, (BannerCollapsibleAd) -> Unit>>()
    private val bannerAds = mutableListOf<BannerCollapsibleAd>()

    fun pollLoadedCollapsible(activity: ComponentActivity): BannerCollapsibleAd? {
        val bannerAd = bannerAds.firstOrNull { it.isLoaded }
        if (bannerAd != null) {
            bannerAds.remove(bannerAd)
            activity.lifecycle.addObserver(bannerAd)
        }
        preload(activity.application)
        return bannerAd
    }

    fun preload(application: Application) {
        val unitIds = AdsHelper.adsConfig?.admob_banner_collapsible_units
            ?.filter { it.trim().isNotEmpty() } ?: return
        // Loads start only while the pool holds fewer banners than there are units. When they
        // start, every unit is loaded again; with 2 units and 1 pooled banner, the pool grows to
        // 3.
        if (unitIds.isEmpty() || !AdsConfig.canLoadAds() || bannerAds.size >= unitIds.size) return
        unitIds.forEach {
            val ad = BannerCollapsibleAd(it, true, application)
            bannerAds += ad
            ad.loadAd(application) { loaded -> if (loaded) deliverToWaiting() }
        }
    }

    // Hands loaded banners to the screens still alive that asked for one.
    private fun deliverToWaiting() {
        collapsibleAds.removeIf(ListenerRemovalPredicate(ActivityAliveFilter, 4))
        val iterator = collapsibleAds.iterator()
        while (iterator.hasNext()) {
            val (activityRef, callback) = iterator.next()
            // A screen that is gone, or no loaded banner left, ends delivery at this entry. That
            // entry and the ones after it stay queued for the next successful load.
            val banner = activityRef.get()?.let { pollLoadedCollapsible(it) } ?: return
            callback(banner)
            iterator.remove()
        }
    }
}
