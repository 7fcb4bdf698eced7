/*
 * Keeps one interstitial ad object per unit id across several ad networks, loads them, and at show
 * time picks the ready one with the highest revenue. Each load method reads its unit list from
 * AdsHelper.adsConfig and checks that network's init state. It then creates or reuses the ad in
 * adsMap and starts a load only when loadings does not already flag that key. A caller's
 * AdLoadListener sits in a one-slot array, so a unit that is already ready can answer it at once
 * and clear it. showInterstitialAd drops expired ads, picks the winner, reports win or loss to
 * Bigo bids, then shows the winner or reloads.
 */
package com.privelor.ad_library.libbase_admob.adsheader.interstitial

import android.app.Activity
import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.MainThread

import adlistener.AdLoadListener2 as AdLoadListener

import app.asset.AdsConfig as AdmobSdk

import ads.AdSdkHelper as BigoSdk

import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.getYYYYMMDD
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.moloco.sdk.internal.publisher.j0_2

import ads.interstitial.AdMobInterstitial
import ads.interstitial.AnyThinkInterstitialAd
import ads.interstitial.BigoInterstitial
import ads.interstitial.H5Ad
import ads.interstitial.LevelPlayInterstitial
import ads.interstitial.LoadResetCallback
import ads.interstitial.LoadUnitCallback
import ads.interstitial.MBridgeInterstitialAd
import ads.interstitial.MaxInterstitial
import ads.interstitial.ShowListenerWrapper

import levelplay.LevelPlayUtils

import ads.util.AdConfigUtils
import ads.util.isActive
import ads.util.SdkHelpers

import java.time.LocalDate

import kotlin.jvm.internal.Ref

import app.init.StringFogHolder

@Keep
object InterstitialAdHelper {
    /**
     * All created ads, keyed by unit id or by the H5 slot string. The load methods reuse them, and
     * the readiness, price and show methods scan them. In this file entries are removed only when
     * showInterstitialAd drops expired ads.
     */
    internal var adsMap: MutableMap<String, AdBase?> = HashMap()
    /**
     * Per-key load flag: while a key is true, every load method skips starting another load for
     * it. This file only ever sets it to true.
     */
    @JvmField
    var loadings:MutableMap<String, Boolean> =HashMap()


    /**
     * True when at least one stored ad reports ready; null entries and an empty map give false.
     */
    @JvmStatic
    internal val isReady: Boolean
        get() = adsMap.values.any { it?.isReady() == true }

    /**
     * Starts loads on every network without a listener, and returns at once when adsConfig is
     * null. Only the AdMob load has a daily cap: the count stored under "Admob_AD_Limit_" plus
     * today's getYYYYMMDD string must be below the FBVal limit, which defaults to 10. With a count
     * of 9 it loads; at 10 it is skipped until the date key changes.
     */
    fun loadAd(context: Context) {
        if (AdsHelper.adsConfig == null) {
            return
        }
        val currentDate = LocalDate.now()
        if (SPStaticUtils.getInt("Admob_AD_Limit_${currentDate.getYYYYMMDD()}", 0).toLong() <
            FBVal.getLong(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), 10)) {
            loadAdmob(context, null)
        }
        loadBigoAd(context, null)
        loadMtgAd(context, null)
        loadTopOnAd(context, null)
        loadH5Ad(context, null)
        loadMaxAd(context, null)
        loadLevelPlayAd(context, null)
    }

    fun printLoadedAdsByRevenue() {
        //筛选Ready的广告，并且Ready的广告中至少又一个广告返回Rev, 即大于0
        val readyAds = adsMap.values.filter { it?.isReady() == true }
        // Ready ads with zero revenue are dropped only until the first ad with nonzero revenue is
        // met; after that every remaining ready ad is kept. E.g. ready revenues [0.0, 0.3, 0.0]
        // keep [0.3, 0.0], and if all are zero the list is empty.
        var hasValidRevenue = false
        val filteredReadyAds = readyAds.filter {
            val isValid = if (hasValidRevenue) true else (it != null && it.revenue != 0.0)
            if (isValid && !hasValidRevenue) {
                hasValidRevenue = true
            }
            isValid
        }

        // Sorted with the highest revenue first; a null entry counts as 0.0.
        val sortedReadyAds = filteredReadyAds.sortedWith(Comparator { ad1, ad2 ->
            return@Comparator (ad2?.revenue ?: 0.0).compareTo(ad1?.revenue ?: 0.0)
        })

        LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "--------- InterstitialAdHelper Loaded Ads length=${sortedReadyAds.size} ----------")
        sortedReadyAds.forEachIndexed { index, adBase ->
            LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),"${index + 1}. $adBase isReady=${adBase?.isReady()}")
        }
        LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Highest revenue among all stored ads, ready or not; null entries count as 0.0, and an empty
     * map gives null.
     */
    internal fun getMaxPriceAd(): AdBase? {
        return adsMap.values.maxByOrNull { it?.revenue ?: 0.0 }
    }

    /**
     * True while any stored ad reports it is displaying.
     */
    internal fun isDisplaying(): Boolean {
        return adsMap.values.any { it?.isDisplaying == true }
    }

    /**
     * Loads every nonblank AdMob unit once AdmobSdk.isEnabled() passes. Ids are trimmed only for
     * the blank test, so the untrimmed id becomes the map key.
     */
    internal fun loadAdmob(context:Context, adLoadListener: AdLoadListener?) {
        val unitIds 	 = AdsHelper.adsConfig?.admob_interstitial_units
            ?.filter { it.trim().isNotEmpty() }

        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (!AdmobSdk.isEnabled()) {
            return
        }

        // Holds the listener until the first ready ad reports it, then cleared
        val listenerHolder = arrayOf(adLoadListener)

        // One holder is shared by all units and all their LoadResetCallbacks. Once a ready unit
        // clears it, later ready units in this call find it empty and skip the listener.
        for (unitId in unitIds) {
            val ad = adsMap[unitId] ?: AdMobInterstitial(unitId).also { adsMap[unitId] = it }

            if (ad.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }

            // A unit whose load is still flagged is not loaded twice. The flag is set before
            // loadAd, so a repeat call made during the load also skips it.
            if (loadings[unitId] == true) {
                continue
            }
            loadings[unitId] = true

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 0))
        }
    }

    /**
     * TopOn units are kept only if non-empty, without trimming, and loading requires isActive().
     */
    internal fun loadTopOnAd(context:Context, adLoadListener: AdLoadListener?) {
        val unitIds   	= AdsHelper.adsConfig?.topon_interstitial_units
            ?.filter { it.isNotEmpty() }

        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (!isActive()) {
            return
        }
        for (unitId in unitIds) {
            // A fresh holder is made for each unit here, so each ready unit in one call invokes
            // onResult(true) on the listener.
            val listenerHolder = arrayOf(adLoadListener)
            val ad = adsMap[unitId] ?: AnyThinkInterstitialAd().apply {
                this.unitId = unitId
                platformName = AdSource.TOPON
                adNetwork = platformName.toString()
                adFormat = AdFormat.INTERSTITIAL
            }.also { adsMap[unitId] = it }

            if (ad.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }

            if (loadings[unitId] == true) {
                continue
            }
            loadings[unitId] = true

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 5))
        }
    }

    /**
     * MTG units need both a nonblank unit_id and a nonblank placement_id, and loading needs
     * AdConfigUtils.isReady(). The ad is keyed by unit_id alone.
     */
    internal fun loadMtgAd(context:Context, adLoadListener: AdLoadListener?) {
        val adUnits   	= AdsHelper.adsConfig?.mtg_interstitial_units
            ?.filter { it.unit_id.trim().isNotEmpty() && it.placement_id.trim().isNotEmpty() }

        if (adUnits.isNullOrEmpty()) {
            return
        }
        if (!AdConfigUtils.isReady()) {
            return
        }
        for (adUnit in adUnits) {
            val listenerHolder = arrayOf(adLoadListener)
            val ad = adsMap[adUnit.unit_id] ?: MBridgeInterstitialAd().apply {
                unitId = adUnit.unit_id
                placementId = adUnit.placement_id
                platformName = AdSource.MTG
                adNetwork = platformName.toString()
                adFormat = AdFormat.INTERSTITIAL
            }.also { adsMap[adUnit.unit_id] = it }

            if (ad.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }

            val loading = loadings[adUnit.unit_id]
            if (loading == true) {
                continue
            } else {
                loadings[adUnit.unit_id] = true
            }

            // LoadUnitCallback receives the whole unit entry rather than just the id.
            val unitCallback = LoadUnitCallback(adUnit, listenerHolder, 0)
            ad.loadAd(context, unitCallback)
        }
    }

    /**
     * Bigo loads need BigoSdk.isInitialized(). One holder is shared across all units, as in the
     * AdMob path.
     */
    internal fun loadBigoAd(context:Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.bigo_interstitial_units
            ?.filter { it.trim().isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (!BigoSdk.isInitialized()) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)

        for (unitId in unitIds) {
            val ad = adsMap[unitId] ?: BigoInterstitial().apply {
                this.unitId = unitId
                platformName = AdSource.BIGO
                adNetwork = platformName.toString()
                adFormat = AdFormat.INTERSTITIAL
            }.also { adsMap[unitId] = it }

            if (ad.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }

            if (loadings[unitId] == true) {
                continue
            }
            loadings[unitId] = true

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 1))
        }
    }

    /**
     * Loads the single H5Ad slot, gated only by j0_2.g(). It reads no unit list from adsConfig.
     */
    internal fun loadH5Ad(context: Context, adLoadListener: AdLoadListener?) {
        val slot = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
        if (!j0_2.g()) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)
        val ad = adsMap[slot] ?: H5Ad(slot, 0).also { adsMap[slot] = it }

        if (ad.isReady()) {
            val listener = listenerHolder[0]
            if (listener != null) {
                listener.onResult(true)
                listenerHolder[0] = null
            }
            return
        }

        // A ready slot has already returned above, so a load starts only for a slot that is
        // neither ready nor flagged.
        if (loadings[slot] != true) {
            loadings[slot] = true
            ad.loadAd(context, LoadResetCallback(slot, listenerHolder, 2))
        }
    }

    /**
     * Max loads need SdkHelpers.initState to equal 2. Unlike the AdMob-free paths above, adNetwork
     * is not set on the new ad here.
     */
    internal fun loadMaxAd(context: Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.max_interstitial_units
            ?.filter { it.isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (SdkHelpers.initState != 2) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)

        for (unitId in unitIds) {
            val ad = adsMap[unitId] ?: MaxInterstitial().apply {
                this.unitId = unitId
                platformName = AdSource.MAX
                adFormat = AdFormat.INTERSTITIAL
            }.also { adsMap[unitId] = it }

            if (ad.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }

            if (loadings[unitId] == true) {
                continue
            }
            loadings[unitId] = true

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 4))
        }
    }

    /**
     * LevelPlay loads need LevelPlayUtils.status to equal 2; adNetwork is likewise not set here.
     */
    internal fun loadLevelPlayAd(context: Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.levelplay_interstitial_units
            ?.filter { it.isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (LevelPlayUtils.status != 2) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)

        for (unitId in unitIds) {
            val ad = adsMap[unitId] ?: LevelPlayInterstitial().apply {
                this.unitId = unitId
                platformName = AdSource.LEVEL_PLAY
                adFormat = AdFormat.INTERSTITIAL
            }.also { adsMap[unitId] = it }

            if (ad.isReady()) {
                val listener = listenerHolder[0]
                if (listener != null) {
                    listener.onResult(true)
                    listenerHolder[0] = null
                }
                continue
            }

            if (loadings[unitId] == true) {
                continue
            }
            loadings[unitId] = true

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 3))
        }
    }

    /**
     * Must run on the main thread. Expired ads are removed from adsMap first, so they can neither
     * win nor appear in Bigo win or loss reports.
     */
    @MainThread
    internal fun showInterstitialAd(
        activity: Activity, adShowListener: AdShowListener? = null
    ) {

        adsMap.values.removeIf { it?.isExpired() == true }

        // Find the ad with the highest revenue that is ready
        val maxRevenueAd = Ref.ObjectRef<AdBase>()
        var maxRevenueUnitId: String? = null
        // Picks the ready ad with strictly higher revenue than any met before it. On a tie, the
        // first ad met in HashMap order wins, and its key is kept for the show wrapper.
        adsMap.forEach { (unitId, ad) ->
            if (ad != null && ad.isReady() && (maxRevenueAd.element == null || ad.revenue > maxRevenueAd.element.revenue)) {
                maxRevenueAd.element = ad
                maxRevenueUnitId = unitId
            }
        }

        maxRevenueAd.element?.let {
            // Handle the winner if the maxRevenueAd is a BigoInterstitial
            if (maxRevenueAd.element is BigoInterstitial) {
                // When a Bigo ad wins, the runner-up is the best other ready ad, and its revenue
                // times 1000 and its adNetwork go to notifyWin. E.g. a winner at 0.004 with others
                // at 0.003 and 0.001 sends 3.0 and the 0.003 ad's network. With no other ready ad,
                // both values stay at their starting values.
                var maxEcpm = 0.0
                var nextNetwork = ""
                adsMap.forEach { (unitId, ad) ->
                    if (ad != null && ad.isReady() && unitId != maxRevenueUnitId) {
                        if (ad.revenue > maxEcpm) {
                            maxEcpm = ad.revenue
                            nextNetwork = ad.adNetwork
                        }
                    }
                }

                // Notify Bigo that their ad has won
                (maxRevenueAd.element as BigoInterstitial).interstitialAd?.bid?.notifyWin(maxEcpm*1000,nextNetwork)
            } else {
                // Notify other Bigo ads that they have lost
                adsMap.forEach { (_, ad) ->
                    if (ad is BigoInterstitial) {
                        // Every Bigo ad in the map, ready or not, gets notifyLoss with the
                        // winner's revenue times 1000 and the winner's network. Only the reason
                        // differs: 101 when the Bigo ad is ready and 2 when it is not.
                        val adNetwork = maxRevenueAd.element.adNetwork
                        val bigoAd = ad as BigoInterstitial
                        val revenue = maxRevenueAd.element.revenue
                        val reason = if (ad.isReady()) {
                            101
                        } else {
                            2
                        }
                        bigoAd.interstitialAd?.bid?.notifyLoss(revenue*1000, adNetwork,reason)
                    }
                }
            }
            // Show the ad with the highest revenue that is ready
            it.showAd(activity, ShowListenerWrapper(activity, adShowListener, maxRevenueUnitId!!, maxRevenueAd, 0))
        } ?: run {
            // Call callback if no ads are ready
            adShowListener?.onClose(false, null)
            // With nothing ready, the caller first gets onClose(false, null), and then every
            // network is asked to load so a later call can find a ready ad.
            loadAd(activity)
            LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "InterstitialAdHelper is not ready")
        }
    }

}
