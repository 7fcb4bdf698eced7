/*
 * Keeps at most one rewarded ad per unit id across all networks, in the shared rewardedAds map,
 * and starts loads for them. loadAd fans out to one loader per network. Each loader reads its
 * units from AdsHelper.adsConfig, returns when that network's SDK state is not ready, creates any
 * missing ad and starts a load unless the unit is ready or flagged in loadings. The load callbacks
 * receive the unit id and a listener holder. showRewardedAd drops expired ads, shows the ready ad
 * with the highest revenue and reports the outcome to Bigo ads; with nothing ready it closes the
 * caller at once and reloads.
 */
package com.privelor.ad_library.libbase_admob.adsheader.rewarded

import android.app.Activity
import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.MainThread

import adlistener.AdLoadListener2 as AdLoadListener

import app.asset.AdsConfig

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

import ads.AdSdkHelper
import ads.interstitial.H5Ad
import ads.interstitial.LoadResetCallback
import ads.interstitial.LoadUnitCallback
import ads.interstitial.ShowListenerWrapper

import app.ads.rewarded.AdMobRewardedAd
import app.ads.rewarded.BigoRewardedAd
import app.ads.rewarded.LevelPlayRewardAd
import app.ads.rewarded.MBridgeRewardAd
import app.ads.rewarded.MaxRewardAd
import app.ads.rewarded.RewardedVideoAdapter

import levelplay.LevelPlayUtils

import ads.util.AdConfigUtils
import ads.util.SdkHelpers
import ads.util.isActive

import java.time.LocalDate

import kotlin.jvm.internal.Ref

import app.init.StringFogHolder

/**
 * 激励广告：各平台的激励广告按 unitId 缓存，展示时选收益最高且已就绪的一个。
 *
 * Load types given to [LoadResetCallback]: 6 admob, 7 bigo, 8 h5, 9 levelplay, 10 max, 11 topon;
 * [LoadUnitCallback] type 1 (mtg); [ShowListenerWrapper] type 1.
 */
@Keep
object RewardedAdHelper {
    // A field, not a property: getRewardedAds() below is the callers' accessor.
    @JvmField
    internal var rewardedAds: MutableMap<String, AdBase?> = HashMap()
    /**
     * Set to true for a key just before its load starts, and any key flagged true is skipped by
     * the loaders. This object never sets a flag back, so whatever ends a load must clear it
     * before that key can load again.
     */
    @JvmField
    var loadings: MutableMap<String, Boolean> = HashMap()

    /**
     * Null entries count as not ready. Unlike showRewardedAd, this check does not drop expired ads
     * first.
     */
    @JvmStatic
    fun isReady(): Boolean {
        return rewardedAds.values.any { it?.isReady() == true }
    }

    fun getRewardedAds(): Map<String, AdBase?> {
        return rewardedAds
    }

    /**
     * Without a config nothing loads. Every loader is called with a null listener, so nobody is
     * told the result.
     */
    fun loadAd(context: Context) {
        if (AdsHelper.adsConfig == null) {
            return
        }
        val currentDate = LocalDate.now()
        // AdMob loads only while today's stored count under the dated Admob_AD_Limit_ key is below
        // the limit read through FBVal, whose default is 10. For example, a count of 10 against
        // the default skips AdMob but still loads every other network.
        if (SPStaticUtils.getInt("Admob_AD_Limit_${currentDate.getYYYYMMDD()}", 0).toLong() <
            FBVal.getLong(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), 10)) {
            loadAdmobAd(context, null)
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
        val readyAds = rewardedAds.values.filter { it?.isReady() == true }
        var hasValidRevenue = false
        // hasValidRevenue switches on at the first ready ad with non-zero revenue. Zero-revenue
        // ads before it are dropped, and every ad after it is kept. For example, revenues [0, 0,
        // 0.5, 0] keep [0.5, 0]; if all are zero, the list is empty.
        val filteredReadyAds = readyAds.filter {
            val isValid = if (hasValidRevenue) true else (it != null && it.revenue != 0.0)
            if (isValid && !hasValidRevenue) {
                hasValidRevenue = true
            }
            isValid
        }

        val sortedReadyAds = filteredReadyAds.sortedWith(Comparator { ad1, ad2 ->
            return@Comparator (ad2?.revenue ?: 0.0).compareTo(ad1?.revenue ?: 0.0)
        })

        LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "--------- RewardedAdHelper Loaded Ads length=${sortedReadyAds.size} ----------")
        sortedReadyAds.forEachIndexed { index, adBase ->
            LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "${index + 1}. $adBase isReady=${adBase?.isReady()}")
        }
        LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Ignores readiness and expiry, and a null entry counts as revenue 0. Among equal maxima, the
     * first in map iteration order wins; an empty map gives null.
     */
    internal fun getMaxPriceAd(): AdBase? {
        return rewardedAds.values.maxByOrNull { it?.revenue ?: 0.0 }
    }

    internal fun isDisplaying(): Boolean {
        return rewardedAds.values.any { it?.isDisplaying == true }
    }

    /**
     * Needs non-blank unit ids and AdsConfig.isEnabled(). All units share one listener holder.
     * Once the first ready unit in list order tells the listener true, the holder is emptied, so
     * load callbacks started for later units find no listener.
     */
    internal fun loadAdmobAd(context: Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.admob_rewarded_units
            ?.filter { it.trim().isNotEmpty() }

        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (!AdsConfig.isEnabled()) {
            return
        }

        // Holds the listener until the first ready ad reports it, then cleared
        val listenerHolder = arrayOf(adLoadListener)

        for (unitId in unitIds) {
            // A unit whose map entry is missing or null gets a fresh AdMobRewardedAd stored under
            // its id; otherwise the cached ad is reused.
            val ad = rewardedAds[unitId] ?: AdMobRewardedAd(unitId).also { rewardedAds[unitId] = it }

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
            // Setting the flag before loadAd makes a second call during this load skip the unit.
            loadings[unitId] = true

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 6))
        }
    }

    /**
     * Gated on isActive(). Each unit gets its own holder, so one ready unit emptying its holder
     * leaves the others untouched, and the same listener can hear true from several units. Only
     * empty ids are filtered here, so blank ids pass.
     */
    internal fun loadTopOnAd(context: Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.topon_rewarded_units
            ?.filter { it.isNotEmpty() }

        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (!isActive()) {
            return
        }
        for (unitId in unitIds) {
            val listenerHolder = arrayOf(adLoadListener)
            val ad = rewardedAds[unitId] ?: RewardedVideoAdapter().apply {
                this.unitId = unitId
                platformName = AdSource.TOPON
                adNetwork = platformName.toString()
                adFormat = AdFormat.REWARDED
            }.also { rewardedAds[unitId] = it }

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

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 11))
        }
    }

    /**
     * A unit needs both a trimmed unit id and a placement id. Ads are keyed by unit id alone, so
     * two entries with the same unit id but different placements share the first entry's ad.
     */
    internal fun loadMtgAd(context: Context, adLoadListener: AdLoadListener?) {
        val adUnits = AdsHelper.adsConfig?.mtg_rewarded_units
            ?.filter { it.unit_id.trim().isNotEmpty() && it.placement_id.trim().isNotEmpty() }

        if (adUnits.isNullOrEmpty()) {
            return
        }
        if (!AdConfigUtils.isReady()) {
            return
        }
        for (adUnit in adUnits) {
            val listenerHolder = arrayOf(adLoadListener)
            val ad = rewardedAds[adUnit.unit_id] ?: MBridgeRewardAd().apply {
                unitId = adUnit.unit_id
                placementId = adUnit.placement_id
                platformName = AdSource.MTG
                adNetwork = platformName.toString()
                adFormat = AdFormat.REWARDED
            }.also { rewardedAds[adUnit.unit_id] = it }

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

            val unitCallback = LoadUnitCallback(adUnit, listenerHolder, 1)
            ad.loadAd(context, unitCallback)
        }
    }

    internal fun loadBigoAd(context: Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.bigo_rewarded_units
            ?.filter { it.trim().isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (!AdSdkHelper.isInitialized()) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)

        for (unitId in unitIds) {
            val ad = rewardedAds[unitId] ?: BigoRewardedAd().apply {
                this.unitId = unitId
                platformName = AdSource.BIGO
                adNetwork = platformName.toString()
                adFormat = AdFormat.REWARDED
            }.also { rewardedAds[unitId] = it }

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

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 7))
        }
    }

    /**
     * The single slot key is the string returned by StringFogHolder and serves as the key in both
     * maps. It loads only once j0_2 reports state 2, and no unit list is read from the config.
     */
    internal fun loadH5Ad(context: Context, adLoadListener: AdLoadListener?) {
        val slot = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
        if (!j0_2.g()) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)
        // adType 1: rewarded
        val ad = rewardedAds[slot] ?: H5Ad(slot, 1).also { rewardedAds[slot] = it }

        if (ad.isReady()) {
            val listener = listenerHolder[0]
            if (listener != null) {
                listener.onResult(true)
                listenerHolder[0] = null
            }
            return
        }

        if (loadings[slot] != true) {
            loadings[slot] = true
            ad.loadAd(context, LoadResetCallback(slot, listenerHolder, 8))
        }
    }

    /**
     * Waits for SdkHelpers.initState 2, the value the AppLovin init callback stores. Unlike TopOn,
     * MTG and Bigo ads, MAX ads get no adNetwork set here.
     */
    internal fun loadMaxAd(context: Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.max_rewarded_units
            ?.filter { it.isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (SdkHelpers.initState != 2) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)

        for (unitId in unitIds) {
            val ad = rewardedAds[unitId] ?: MaxRewardAd().apply {
                this.unitId = unitId
                platformName = AdSource.MAX
                adFormat = AdFormat.REWARDED
            }.also { rewardedAds[unitId] = it }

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

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 10))
        }
    }

    /**
     * Needs LevelPlayUtils.status 2, and one holder is shared across units as in loadBigoAd.
     */
    internal fun loadLevelPlayAd(context: Context, adLoadListener: AdLoadListener?) {
        val unitIds = AdsHelper.adsConfig?.levelplay_rewarded_units
            ?.filter { it.isNotEmpty() }
        if (unitIds.isNullOrEmpty()) {
            return
        }
        if (LevelPlayUtils.status != 2) {
            return
        }

        val listenerHolder = arrayOf(adLoadListener)

        for (unitId in unitIds) {
            val ad = rewardedAds[unitId] ?: LevelPlayRewardAd().apply {
                this.unitId = unitId
                platformName = AdSource.LEVEL_PLAY
                adFormat = AdFormat.REWARDED
            }.also { rewardedAds[unitId] = it }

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

            ad.loadAd(context, LoadResetCallback(unitId, listenerHolder, 9))
        }
    }

    @MainThread
    internal fun showRewardedAd(
        activity: Activity, adShowListener: AdShowListener? = null
    ) {

        // Removing through values deletes whole entries, so the next loadAd builds fresh ads for
        // those units. Their loadings flags are left as they are.
        rewardedAds.values.removeIf { it?.isExpired() == true }

        // Find the ad with the highest revenue that is ready
        val maxRevenueAd = Ref.ObjectRef<AdBase>()
        var maxRevenueUnitId: String? = null
        // Only strictly greater revenue replaces the current pick, so on a tie the first ready ad
        // in HashMap iteration order is kept, which is not insertion order.
        for ((unitId, ad) in rewardedAds) {
            if (ad != null && ad.isReady() && (maxRevenueAd.element == null || ad.revenue > maxRevenueAd.element.revenue)) {
                maxRevenueAd.element = ad
                maxRevenueUnitId = unitId
            }
        }

        val winner: AdBase? = maxRevenueAd.element
        val winnerUnitId = maxRevenueUnitId
        if (winner != null && winnerUnitId != null) {
            // When Bigo wins, the runner-up is the other ready ad with the highest revenue above
            // 0. For example, winner 0.004 against 0.003 and 0.001 sends notifyWin(3.0, the 0.003
            // ad's adNetwork); with no other ready ad it sends notifyWin(0.0, "").
            if (winner is BigoRewardedAd) {
                // Handle the winner if the maxRevenueAd is a BigoRewardedAd
                var maxEcpm = 0.0
                var nextNetwork = ""
                for ((unitId, ad) in rewardedAds) {
                    if (ad != null && ad.isReady() && unitId != winnerUnitId) {
                        if (ad.revenue > maxEcpm) {
                            maxEcpm = ad.revenue
                            nextNetwork = ad.adNetwork
                        }
                    }
                }

                // Notify Bigo that their ad has won
                winner.rewardVideoAd?.bid?.notifyWin(maxEcpm * 1000, nextNetwork)
            } else {
                // Notify other Bigo ads that they have lost
                for (ad in rewardedAds.values) {
                    // Every cached Bigo ad, ready or not, gets notifyLoss with the winner's
                    // revenue times 1000 and its network, with reason 101 when ready and 2
                    // otherwise.
                    if (ad is BigoRewardedAd) {
                        val adNetwork = winner.adNetwork
                        val revenue = winner.revenue
                        val reason = if (ad.isReady()) {
                            101
                        } else {
                            2
                        }
                        ad.rewardVideoAd?.bid?.notifyLoss(revenue * 1000, adNetwork, reason)
                    }
                }
            }
            // Show the ad with the highest revenue that is ready
            winner.showAd(activity, ShowListenerWrapper(activity, adShowListener, winnerUnitId, maxRevenueAd, 1))
        } else {
            // Call callback if no ads are ready
            adShowListener?.onClose(false, null)
            // The caller is closed with false before the reload starts, so it does not wait for
            // the reload, which uses the activity as context.
            loadAd(activity)
            LogUtils.iTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "RewardedAdHelper is not ready")
        }
    }

}
