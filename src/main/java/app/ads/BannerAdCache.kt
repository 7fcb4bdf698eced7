/*
 * Keeps a process-wide pool of banner ads, one for each non-blank configured unit id.
 * pollLoadedBanner hands out a loaded banner, takes it out of the pool, registers it as an
 * observer of the caller's lifecycle and then calls preloadBanners to refill. Refill stops early
 * on missing or blank ids or when ads may not load.
 */
package app.ads

import android.app.Application

import androidx.lifecycle.Lifecycle

import app.asset.AdsConfig

import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerAd
import com.smaato.sdk.core.remoteconfig.global.e

import java.util.LinkedList

internal object BannerAdCache {
    val bannerAds = mutableListOf<BannerAd>()
    fun pollLoadedBanner(application: Application, lifecycle: Lifecycle): BannerAd? {
        val availableBannerAds = bannerAds.filter { it.isLoaded }
        // Takes the first loaded banner from a copy, so the pool changes only through the remove
        // below; null means no banner has loaded yet.
        val bannerAd = availableBannerAds.toMutableList().removeFirstOrNull()
        if (bannerAd != null) {
            bannerAds.remove(bannerAd)
            lifecycle.addObserver(bannerAd)
            preloadBanners(application)
        }
        return bannerAd
    }

    val queue = LinkedList<Pair<(BannerAd) -> Unit, Lifecycle>>()
    fun preloadBanners(application: Application) {
        val bannerIds = AdsHelper.adsConfig
            ?.admob_banner_units
            ?.filter { it.trim().isNotEmpty() }
            ?: return
        if (bannerIds.isEmpty()) return
        if (!AdsConfig.canLoadAds()) return
        // Refill is skipped while the pool holds at least one banner per id; otherwise a new
        // banner is created and loaded for every id, not just the missing ones.
        if (bannerAds.size >= bannerIds.size) return
        bannerIds.forEach {
            val ad = BannerAd(it, application)
            bannerAds += ad
            // load callback bound to the application
            ad.loadAd(application, e(application, 5))
        }
    }
}
