/*
 * Keeps one splash ad wrapper per unit ID across AdMob, Bigo, Mintegral, TopOn and AppLovin MAX in
 * splashAds, with loadings marking units whose load is in flight. loadAd fans out to the
 * per-network loaders. Each loader filters its configured IDs, checks its own gate, creates and
 * stores a wrapper on first sight, and then either reports an already-ready ad to the optional
 * listener or starts a load unless one is marked in progress. showAd prunes dead entries, picks
 * the ready ad with the highest revenue, settles the Bigo bid outcome and shows the winner
 * directly or through SplashAdActivity.
 */
package com.privelor.ad_library.libbase_admob.adsheader.splash

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep
import androidx.annotation.MainThread

import app.init.StringFogHolder
import app.asset.AdsConfig

import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils

import ads.AdSdkHelper
import ads.interstitial.LoadResetCallback
import ads.interstitial.LoadUnitCallback
import ads.interstitial.ShowListenerWrapper
import adlistener.AdLoadListener2
import ads.util.AdConfigUtils
import ads.util.SdkHelpers
import ads.util.isActive

import ads3.AppOpenAdController
import ads3.AppLovinAppOpenAd
import ads3.BaseAdWrapper
import ads3.BigoSplashAd
import ads3.MintegralSplashAd

import kotlin.jvm.internal.Ref

@Keep
object SplashAdHelper {
    /**
     * Wrappers are keyed by unit ID alone across all networks, so the same ID configured for two
     * networks shares one wrapper.
     */
    internal var splashAds: MutableMap<String, AdBase> = HashMap()
    /**
     * Per-unit in-flight flag: a loader skips any unit whose flag is true and sets it to true
     * right before calling loadAd.
     */
    @JvmField
    var loadings: MutableMap<String, Boolean> = HashMap()

    /**
     * True when at least one stored wrapper reports isReady.
     */
    @JvmStatic
    val isReady: Boolean
        get() {
            return splashAds.values.firstOrNull { it != null && it.isReady() } != null
        }

    /**
     * Returns without loading when adsConfig is null; otherwise it runs every network loader with
     * no listener, and each loader applies its own enable checks.
     */
    fun loadAd(context: Context) {
        val config = AdsHelper.adsConfig ?: return
        loadAdmobAd(context, null)
        loadBigoAd(context, null)
        loadMtgAd(context, null)
        loadTopOnAd(context, null)
        loadMaxAd(context, null)
    }

    fun printLoadedAdsByRevenue() {
        val readyAds = splashAds.values.filter { it != null && it.isReady() }
            .let { ads ->
                var hasRevenue = false
                // Drops ready ads with zero revenue until the first nonzero one and keeps
                // everything after it, then sorts by revenue. Example: revenues 0.0, 0.5, 0.0, 1.2
                // in map order become 0.5, 0.0, 1.2 and then 1.2, 0.5, 0.0.
                ads.filter {
                    if (hasRevenue) true
                    else if (it.revenue != 0.0) {
                        hasRevenue = true
                        true
                    } else false
                }
            }.sortedByDescending { it.revenue }
        LogUtils.iTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
        LogUtils.iTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "--------- SplashAdHelper Loaded Ads length=${readyAds.size} ----------")
        // Each line prints the 1-based rank and the wrapper's toString.
        readyAds.forEachIndexed { index, baseAdWrapper ->
            LogUtils.iTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "${index + 1}. $baseAdWrapper isReady=${baseAdWrapper?.isReady()}")
        }
        LogUtils.iTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * True while any stored wrapper reports isDisplaying.
     */
    fun isDisplaying(): Boolean {
        return splashAds.values.firstOrNull { it != null && it.isDisplaying } != null
    }

    /**
     * Loads every configured AdMob splash unit that is neither ready nor loading; blank IDs are
     * dropped, and nothing runs unless AdsConfig.isEnabled() is true.
     */
    internal fun loadAdmobAd(context: Context, adLoadListener: AdLoadListener2?) {
        val config = AdsHelper.adsConfig
        val admobIds = config?.admob_splash_units?.filter { it.trim().isNotEmpty() }
        if (admobIds.isNullOrEmpty()) return
        if (!AdsConfig.isEnabled()) return
        // 共享的监听器持有者：第一个已就绪的广告回调后即清空
        val listenerHolder = arrayOf(adLoadListener)
        for (unitId in admobIds) {
            // Reuses the stored wrapper, so a unit keeps one AppOpenAdController between calls.
            var adWrapper = splashAds[unitId]
            if (adWrapper == null) {
                adWrapper = AppOpenAdController(unitId)
                splashAds[unitId] = adWrapper
            }
            // A ready unit counts as success for the listener and is not reloaded.
            if (adWrapper.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }
            // A missing flag counts as not loading.
            val isLoading = loadings[unitId]
            if (isLoading != null && isLoading) continue
            loadings[unitId] = true
            // The callback gets the unit ID and the same holder array, so this loop and every
            // callback read and clear one shared listener slot.
            adWrapper.loadAd(context, LoadResetCallback(unitId, listenerHolder, 12))
        }
    }

    /**
     * Same flow as loadAdmobAd for Bigo units, gated on AdSdkHelper.isInitialized(); a new wrapper
     * gets its unit, source, network name and SPLASH format set here.
     */
    internal fun loadBigoAd(context: Context, adLoadListener: AdLoadListener2?) {
        val bigoIds = AdsHelper.adsConfig?.bigo_splash_units?.filter { it.trim().isNotEmpty() }
        if (bigoIds?.isNotEmpty() == true && AdSdkHelper.isInitialized()) {
            val listenerHolder = arrayOf(adLoadListener)
            for (unitId in bigoIds) {
                var adWrapper = splashAds[unitId]
                if (adWrapper == null) {
                    adWrapper = BigoSplashAd()
                    adWrapper.unitId = unitId
                    adWrapper.platformName = AdSource.BIGO
                    adWrapper.adNetwork = AdSource.BIGO.toString()
                    adWrapper.adFormat = AdFormat.SPLASH
                    splashAds[unitId] = adWrapper
                }
                if (adWrapper.isReady()) {
                    val listener = listenerHolder[0]
                    if (listener != null) {
                        listener.onResult(true)
                        listenerHolder[0] = null
                    }
                    continue
                }
                val isLoading = loadings[unitId]
                if (isLoading != null && isLoading) continue
                loadings[unitId] = true
                adWrapper.loadAd(context, LoadResetCallback(unitId, listenerHolder, 13))
            }
        }
    }

    /**
     * Same flow for AppLovin MAX units, run only when SdkHelpers.initState equals 2; IDs are
     * filtered for emptiness without trimming.
     */
    internal fun loadMaxAd(context: Context, adLoadListener: AdLoadListener2?) {
        val maxIds = AdsHelper.adsConfig?.max_splash_units?.filter { it.isNotEmpty() }
        if (maxIds.isNullOrEmpty()) return
        if (SdkHelpers.initState != 2) return
        val listenerHolder = arrayOf(adLoadListener)
        for (unitId in maxIds) {
            var adWrapper = splashAds[unitId]
            if (adWrapper == null) {
                adWrapper = AppLovinAppOpenAd()
                adWrapper.unitId = unitId
                adWrapper.platformName = AdSource.MAX
                adWrapper.adNetwork = AdSource.MAX.toString()
                adWrapper.adFormat = AdFormat.SPLASH
                splashAds[unitId] = adWrapper
            }
            if (adWrapper.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }
            val isLoading = loadings[unitId]
            if (isLoading != null && isLoading) continue
            loadings[unitId] = true
            adWrapper.loadAd(context, LoadResetCallback(unitId, listenerHolder, 14))
        }
    }

    /**
     * Mintegral entries need both a non-blank unit_id and a non-blank placement_id and are gated
     * on AdConfigUtils.isReady(); the whole config entry goes to LoadUnitCallback.
     */
    internal fun loadMtgAd(context: Context, adLoadListener: AdLoadListener2?) {
        val mtgIds = AdsHelper.adsConfig?.mtg_splash_units?.filter {
            it.unit_id.trim().isNotEmpty() && it.placement_id.trim().isNotEmpty()
        }
        if (mtgIds.isNullOrEmpty()) return
        if (!AdConfigUtils.isReady()) return
        for (config in mtgIds) {
            // The holder is created per unit, so each already-ready unit calls the listener, and a
            // non-null listener can get onResult(true) more than once.
            val listenerHolder = arrayOf(adLoadListener)
            var adWrapper = splashAds[config.unit_id]
            if (adWrapper == null) {
                adWrapper = MintegralSplashAd()
                adWrapper.bidToken = ""
                adWrapper.unitId = config.unit_id
                adWrapper.placementId = config.placement_id
                adWrapper.platformName = AdSource.MTG
                adWrapper.adNetwork = AdSource.MTG.toString()
                adWrapper.adFormat = AdFormat.SPLASH
                splashAds[config.unit_id] = adWrapper
            }
            if (adWrapper.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }
            val isLoading = loadings[config.unit_id]
            if (isLoading != null && isLoading) continue
            loadings[config.unit_id] = true
            adWrapper.loadAd(context, LoadUnitCallback(config, listenerHolder, 2))
        }
    }

    /**
     * TopOn units use the plain BaseAdWrapper and load only when isActive() returns true.
     */
    internal fun loadTopOnAd(context: Context, adLoadListener: AdLoadListener2?) {
        val toponIds = AdsHelper.adsConfig?.topon_splash_units?.filter { it.trim().isNotEmpty() }
        if (toponIds.isNullOrEmpty()) return
        if (!isActive()) return
        for (unitId in toponIds) {
            // As in loadMtgAd, the holder is per unit, not shared across the loop.
            val listenerHolder = arrayOf(adLoadListener)
            var adWrapper = splashAds[unitId]
            if (adWrapper == null) {
                adWrapper = BaseAdWrapper()
                adWrapper.unitId = unitId
                adWrapper.platformName = AdSource.TOPON
                adWrapper.adNetwork = AdSource.TOPON.toString()
                adWrapper.adFormat = AdFormat.SPLASH
                splashAds[unitId] = adWrapper
            }
            if (adWrapper.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }
            val isLoading = loadings[unitId]
            if (isLoading != null && isLoading) continue
            loadings[unitId] = true
            adWrapper.loadAd(context, LoadResetCallback(unitId, listenerHolder, 15))
        }
    }

    /**
     * Must run on the main thread, because it reads and prunes splashAds and may start an
     * activity.
     */
    @MainThread
    internal fun showAd(activity: Activity, adShowListener: AdShowListener? = null) {
        // Drops wrappers that are not ready, not showing and not loading, so the next load for
        // that unit builds a new wrapper instead of reusing a dead one.
        splashAds.entries.removeIf { (unitId, ad) -> !ad.isReady() && !ad.isDisplaying && loadings[unitId] != true }

        // Picks the ready ad with the highest revenue. The strict comparison keeps the first ad
        // met on ties, and HashMap iteration order decides which ad that is.
        var maxRevenueUnitId: String? = null
        val maxRevenueAdRef = Ref.ObjectRef<AdBase>().apply {
            splashAds.forEach {
                val (unitId, adWrapper) = it
                if (adWrapper != null && adWrapper.isReady() && (element == null || adWrapper.revenue > element!!.revenue)) {
                    element = adWrapper
                    maxRevenueUnitId = unitId
                }
            }
        }
        val maxRevenueAd = maxRevenueAdRef.element
        if (maxRevenueAd != null) {
            if (maxRevenueAd is BigoSplashAd) { //Bigo 广告胜出，仅处理胜利竞价
                var secondPrices = 0.0
                var network = ""
                splashAds.forEach {
                    val (unitId, adWrapper) = it
                    // The second price is the highest revenue among the other ready ads; it stays
                    // 0.0 with an empty network name when none qualifies.
                    if (adWrapper != null && adWrapper.isReady() && unitId != maxRevenueUnitId && adWrapper.revenue > secondPrices) {
                        secondPrices = adWrapper.revenue
                        network = adWrapper.adNetwork
                    }
                }
                // Prices are scaled by 1000 before reporting, so a runner-up revenue of 0.0025 is
                // sent as 2.5.
                maxRevenueAd.splashAd?.bid?.notifyWin(secondPrices * 1000, network)
            }
            else //其他广告胜出，通知 Bigo 广告竞价失败并销毁
                splashAds.values.forEach {
                    if (it != null && it is BigoSplashAd) {
                        val ad = it as BigoSplashAd
                        val myPrices = maxRevenueAd.revenue
                        val network = maxRevenueAd.adNetwork
                        // Every Bigo wrapper reports the winner's revenue times 1000 and its
                        // network, with a reason code that depends on whether that Bigo ad was
                        // still ready; its SDK ad is then destroyed and cleared.
                        val reason = if (ad.isReady()) 101 else 2
                        ad.splashAd?.bid?.notifyLoss(myPrices * 1000, network, reason)
                        ad.splashAd?.destroy()
                        ad.splashAd = null
                    }
                }
            // TopOn and Mintegral winners are handed to SplashAdActivity through its static fields
            // and shown from there; every other winner shows directly on the caller's activity.
            if (maxRevenueAd is BaseAdWrapper || maxRevenueAd is MintegralSplashAd) {
                SplashAdActivity.pendingAd = maxRevenueAd
                SplashAdActivity.pendingListener = adShowListener
                activity.startActivity(Intent(activity, SplashAdActivity::class.java))
            } else {
                // maxRevenueUnitId is assigned together with the ref's element, so it is non-null
                // here; the wrapper receives the ref itself rather than the ad.
                maxRevenueAd.showAd(
                    activity,
                    ShowListenerWrapper(activity, adShowListener, maxRevenueUnitId!!, maxRevenueAdRef, 2))
            }
        } else {
            // With no ready ad, the listener gets onClose(false, null) and a fresh load of every
            // network starts.
            adShowListener?.onClose(false, maxRevenueAd)
            loadAd(activity)
            LogUtils.iTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "SplashAdHelper is not ready")
        }
    }
}
