/*
 * Starts several ad network SDKs and routes display and fetch requests to per-format helpers and
 * caches. The flow begins at showGDPRConsentDialog: once the stored consent flag is set, it
 * fetches Firebase Remote Config. It then parses two network-routing strings into Primary's lists
 * and fills adsConfig from a JSON string. Finally initAdSdk starts each network whose ids are
 * present. Every network initializer is synchronized, checks a status value before starting, and
 * hands an AdsHelperUtils step to run after startup. init must run first, because every SDK start
 * and cache call reads app.
 */
package com.privelor.ad_library.libbase_admob.adsheader

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import ads.AdSdkHelper
import ads2.AttributionSetter
import app.asset.AdsConfig
import app.ads.BannerAdCache
import banners.BannerCollapsibleCache
import app.init.StringFogHolder
import com.anythink.core.api.ATSDK
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerAd
import com.privelor.ad_library.libbase_admob.adsheader.banner.BannerCollapsibleAd
import com.privelor.ad_library.libbase_admob.adsheader.interstitial.InterstitialAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.adsheader.native_.MyNativeAd
import com.privelor.ad_library.libbase_admob.adsheader.native_.NativeAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.rewarded.RewardedAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdHelper
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.h5ad.sdk.AdController
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.moloco.sdk.internal.publisher.j0_2
import com.smaato.sdk.core.remoteconfig.publisher.d_2
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayInitRequest
import levelplay.LevelPlayUtils
import listeners.LevelPlayInitAdapter
import mbridge.MBridgeInitAdapter
import ads.util.SdkHelpers as MaxUtils
import ads.util.AdConfigUtils as MbridgeUtils
import ads.util2.AdsHelperUtils
import mediation.TpUtils
import app.ads2.AdNetworkRouter as Primary
import unnamed.HeadBiddingConfig
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import org.jetbrains.annotations.TestOnly

/**
 * 广告入口
 * 包括banner、插页、开屏、原生、激励广告
 */
@Keep
object AdsHelper {

    /**
     * Set only by init. Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application

    /**
     * Stays null until parseRemoteConfig parses a non-empty string. While it is null, initAdSdk
     * returns without starting any SDK.
     */
    internal var adsConfig: HeadBiddingConfig? = null

    /**
     * Only stores the application. SDK startup waits for consent and the remote config fetch.
     */
    fun init(application: Application) {
        app = application

    }

    private fun initAdSdk() {
        // Each initializer below reads its own fields and returns when they are missing. A config
        // that carries only some ids starts only those networks, in this fixed order.
        if (adsConfig == null) return

        // 初始化 AdMob
        initAdmob()
        // 初始化 BigoAd
        initBigo()
        // 初始化 MtgAd
        initMtg()
        // 初始化 TopOn
        initTopOn()
        // 初始化 AdController
        initH5Ad()
        // 初始化 MaxAd
        initMax()
        // 初始化 LevelPlay
        initLevelPlay()
    }

    // 初始化 admob
    @Synchronized
    private fun initAdmob() {
        // The SDK is skipped when the id is null or empty, or when AdsConfig reports it has
        // already started. Otherwise AdsHelperUtils(9) is passed as the step to run after startup.
        val id = adsConfig?.admob_app_id
        if (id.isNullOrEmpty()) return
        if (AdsConfig.isInitialized()) return
        AdsConfig.init(app, id, AdsHelperUtils(9))

    }

    // 初始化 BigoAd
    @Synchronized
    private fun initBigo() {
        // Same guard pattern as AdMob: a missing id or an already initialized SDK returns early,
        // otherwise AdsHelperUtils(10) is passed along.
        val id = adsConfig?.bigo_app_id
        if (id.isNullOrEmpty()) return
        if (AdSdkHelper.isInitialized()) return
        AdSdkHelper.initBigoAds(app, id, AdsHelperUtils(10))

    }

    // 初始化MtgAd sdk
    @Synchronized
    private fun initMtg() {
        val appId = adsConfig?.mtg_app_id
        val appKey = adsConfig?.mtg_app_key
        // Both the app id and the app key must be non-empty, or MTG is not started.
        if (appId.isNullOrEmpty()) return
        if (appKey.isNullOrEmpty()) return
        if (MbridgeUtils.isReady()) return
        val application = app
        val nextStep = AdsHelperUtils(14)
        // 1 表示正在初始化
        if (MbridgeUtils.status == 1) return
        if (MbridgeUtils.isReady()) {
            nextStep.loadAdsForVariant()
            return
        }
        // Status is set to 1 before the SDK call. A second initAdSdk pass during startup then
        // returns at the status check instead of starting MTG twice.
        MbridgeUtils.status = 1
        val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
        // The configuration map is built from the same id and key. MBridgeInitAdapter receives
        // nextStep, so the follow-up step runs from the SDK's callback rather than here.
        mBridgeSDK.init(
            mBridgeSDK.getMBConfigurationMap(appId, appKey),
            application,
            MBridgeInitAdapter(nextStep, 3)
        )
    }

    // 初始化 max
    @Synchronized
    private fun initMax() {
        val key = adsConfig?.max_app_key
        if (key.isNullOrEmpty()) return
        // 2 表示已初始化
        if (MaxUtils.initState == 2) return
        // Only state 2 returns early here. Unlike the MTG and TopOn paths, no in-progress value is
        // set in this method before initAppLovin is called.
        MaxUtils.initAppLovin(app, key, AdsHelperUtils(13))
    }

    // 初始化 H5Ad
    @Synchronized
    private fun initH5Ad() {
        // Needs no config id, so it runs on every initAdSdk pass that has a non-null config.
        if (j0_2.g()) return
        val application = app
        val nextStep = AdsHelperUtils(11)
        // 1 表示正在初始化
        if (j0_2.a == 1) return
        if (j0_2.g()) {
            nextStep.loadAdsForVariant()
            return
        }
        // j0_2.a is set to 1 before AdController.init. A re-entry while startup is in flight then
        // returns at the check above.
        j0_2.a = 1
        AdController.init(application, d_2(nextStep, 4))
    }

    // 初始化 topon sdk
    @Synchronized
    private fun initTopOn() {
        val appId = adsConfig?.topon_app_id
        val appKey = adsConfig?.topon_app_key
        if (appId.isNullOrEmpty()) return
        if (appKey.isNullOrEmpty()) return
        if (TpUtils.isInit()) return
        val application = app
        val nextStep = AdsHelperUtils(15)
        // 1 表示正在初始化，2 表示已初始化
        if (TpUtils.status == 1) return
        if (TpUtils.isInit()) {
            nextStep.loadAdsForVariant()
            return
        }
        // ATSDK.init is treated as finishing in place: status goes 1 and then 2 around the call.
        // nextStep runs directly afterward instead of from a callback.
        TpUtils.status = 1
        ATSDK.init(application, appId, appKey)
        TpUtils.status = 2
        LogUtils.dTag(
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
        )
        nextStep.loadAdsForVariant()
        // The attribution listener is added on every pass that reaches this point, after TopOn has
        // started.
        UserAttribution.addAttributionListener(AttributionSetter.instance)
    }

    // 初始化 LevelPlay
    @Synchronized
    private fun initLevelPlay() {
        val id = adsConfig?.levelplay_app_key
        if (id.isNullOrEmpty()) return
        // 2 表示已初始化
        if (LevelPlayUtils.status == 2) return
        val application = app
        val nextStep = AdsHelperUtils(12)
        // 1 表示正在初始化
        if (LevelPlayUtils.status == 1) return
        // Marked in progress before LevelPlay.init, so a repeated call returns at the status-1
        // check until the adapter reports back.
        LevelPlayUtils.status = 1
        // Interstitial and rewarded are the two formats passed through withLegacyAdFormats on the
        // init request.
        val legacyAdFormats = listOf(LevelPlay.AdFormat.INTERSTITIAL, LevelPlay.AdFormat.REWARDED)
        LevelPlay.init(
            application,
            LevelPlayInitRequest.Builder(id).withLegacyAdFormats(legacyAdFormats).build(),
            LevelPlayInitAdapter(nextStep, 4)
        )
    }
    private fun initAdSdkByRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // addOnCompleteListener runs on both success and failure, so SDK startup is attempted
        // whether or not the fetch succeeded.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            onRemoteConfigFetched()
        }
    }

    /** A failed fetch (offline, throttled) leaves the last activated values in force, so they are read either way. */
    private fun onRemoteConfigFetched() {
        val primary = Primary
        // Each string defaults to empty when the key is absent. The first string fills the primary
        // list, state and overrides, and the second fills the fallback set.
        primary.parseNetworkConfig(
            FBVal.getString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), ""),
            Primary.primaryList, Primary.primaryState, Primary.primaryOverrides
        )
        primary.parseNetworkConfig(
            FBVal.getString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), ""),
            Primary.fallbackList, Primary.fallbackState, Primary.fallbackOverrides
        )
        // parseRemoteConfig must come before initAdSdk, because initAdSdk returns at once while
        // adsConfig is still null.
        parseRemoteConfig()
        initAdSdk()
    }

    /**
     * Lines are appended without their line breaks, which suits JSON. On an IOException, the text
     * read so far is returned, possibly an empty string. A null filename throws at the non-null
     * assertion.
     */
    @TestOnly
    private fun loadJSONFromAsset(context: Application, filename: String?): String? {
        val assetManager = context.assets
        val stringBuilder = StringBuilder()
        try {
            assetManager.open(filename!!).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    private fun parseRemoteConfig() {
        try {
            val adUnit = FBVal.getString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "")
            // An empty value leaves adsConfig as it was. On the first run it stays null, so
            // initAdSdk then starts nothing.
            if (adUnit.isEmpty()) return
            LogUtils.dTag(
                StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
                "Online argument adUnits2=" + adUnit
            )
            // A parse exception is caught below and logged, leaving the previous adsConfig in
            // place.
            adsConfig = GsonUtils.fromJson(adUnit, HeadBiddingConfig::class.java)
            // Logging follows log_enable and is switched off when the config or the flag is
            // absent.
            LogUtils.getConfig().setLogSwitch(adsConfig?.log_enable ?: false)
        } catch (e: Exception) {
            LogUtils.eTag(
                StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
                "Online adUnits2 parse error=" + e
            )
        }
    }

    private fun isUMPAgreed(): Boolean {
        // Defaults to false, so the consent dialog is shown until the flag has been stored once.
        return SPStaticUtils.getBoolean(
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            false
        )
    }

    private fun setUMPAgreed(value: Boolean) {
        SPStaticUtils.put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), value)
    }

    /// 展示GDPR同意对话框
    fun showGDPRConsentDialog(activity: Activity) {
        // When consent is missing, the flag is stored and startup begins only inside the dialog
        // callback. When consent is present, startup begins at once. Each call triggers a new
        // remote config fetch.
        if (!isUMPAgreed())
            ATSDK.showGDPRConsentDialog(activity) {
                setUMPAgreed(true)
                initAdSdkByRemoteConfig()
            }
        else initAdSdkByRemoteConfig()
    }

    /**
     * 展示启动广告
     */
    @Synchronized
    fun showSplashAd(activity: Activity, adShowListener: AdShowListener? = null) {
        // @Synchronized covers only posting the task. The ad itself is shown later on the UI
        // thread, outside the lock.
        ThreadUtils.runOnUiThread {
            SplashAdHelper.showAd(activity, adShowListener)
        }
    }

    /**
     * 展示插页
     */
    @Synchronized
    fun showInterstitialAd(activity: Activity, adShowListener: AdShowListener? = null) {
        ThreadUtils.runOnUiThread {
            InterstitialAdHelper.showInterstitialAd(activity, adShowListener)
        }
    }

    /**
     * 展示激励
     */
    @Synchronized
    fun showRewardedAd(activity: Activity, adShowListener: AdShowListener? = null) {
        ThreadUtils.runOnUiThread {
            RewardedAdHelper.showRewardedAd(activity, adShowListener)
        }
    }

    /**
     * 展示插页或激励广告
     */
    @Synchronized
    fun showInterstitialOrRewardedAd(activity: Activity, adShowListener: AdShowListener? = null) {
        ThreadUtils.runOnUiThread {
            // Passes this object in as helper, so the choice between the two formats also runs on
            // the UI thread.
            launchInterstitialOrRewardedAd(this, activity, adShowListener)
        }
    }

    /** The body of showInterstitialOrRewardedAd, run on the main thread. */
    @JvmStatic
    fun launchInterstitialOrRewardedAd(helper: AdsHelper, activity: Activity, adShowListener: AdShowListener?) {
        // Uses the revenue of the highest-priced cached interstitial, or 0.0 when none is cached.
        val interstitialPrice =
            InterstitialAdHelper.getMaxPriceAd()?.revenue ?: 0.0
        val rewardedPrice = RewardedAdHelper.getMaxPriceAd()?.revenue ?: 0.0
        android.util.Log.d(
            toString(),
            "最大价格 ====== interstitialPrice == $interstitialPrice ====  rewardedPrice==$rewardedPrice =="
        )
        // Only ready entries are logged. Null map values are skipped.
        InterstitialAdHelper.adsMap.forEach {
            it.value?.let { item ->
                if (item.isReady()) {
                    android.util.Log.d(toString(), "$it ======")
                }
            }
        }
        RewardedAdHelper.getRewardedAds().forEach {
            it.value?.let { item ->
                if (item.isReady()) {
                    android.util.Log.d(toString(), "$it ======")
                }
            }
        }
        android.util.Log.d(
            toString(),
            "状态 ====== InterstitialAdHelper.isReady == ${InterstitialAdHelper.isReady} ====  RewardedAdHelper.isReady==${RewardedAdHelper.isReady()} =="
        )
        // 展示插页或激励广告
        if (interstitialPrice >= rewardedPrice) {
            android.util.Log.d(
                toString(),
                StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
            )
            InterstitialAdHelper.showInterstitialAd(activity, adShowListener)
        } else {
            android.util.Log.d(
                toString(),
                StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
            )
            RewardedAdHelper.showRewardedAd(activity, adShowListener)
        }
    }

    /** Shows an interstitial, then leaves the page: finishes [activity] when [isFinish]. */
    fun enterAnotherPage(activity: Activity, isFinish: Boolean, isSingleTop: Boolean) {
        // The activity is finished in onClose whatever the value of completed. Nothing is done in
        // onDisplayed.
        showInterstitialAd(activity, object : AdShowListener {
            override fun onDisplayed(adBase: AdBase) {
            }

            override fun onClose(completed: Boolean, adBase: AdBase?) {
                if (isFinish) activity.finish()
            }
        })
    }

    /**
     * 获取 banner，自行控制加载
     */
    fun getBanner(lifecycle: Lifecycle): BannerAd? {
        // Returns null when the cache has no loaded banner. The caller then has to retry or use
        // getBannerAsync.
        return BannerAdCache.pollLoadedBanner(app, lifecycle)
    }

    /**
     * 获取 banner，自行控制加载
     */
    fun getBannerAsync(lifecycle: Lifecycle, callback: (BannerAd) -> Unit) {
        // When a banner is already loaded, the callback runs synchronously on the calling thread
        // and nothing is queued.
        val banner = BannerAdCache.pollLoadedBanner(app, lifecycle)
        if (banner != null) {
            callback.invoke(banner)
            return
        }
        /// 添加监听事件
        BannerAdCache.queue.add(Pair(callback, lifecycle))
    }

    /**
     * 获取可折叠 banner，自行控制加载
     */
    fun getBannerCollapsible(
        activity: ComponentActivity,
        callback: (BannerCollapsibleAd) -> Unit
    ) {
        // When a collapsible banner is already loaded, the callback runs at once.
        val banner = BannerCollapsibleCache.pollLoadedCollapsible(activity)
        if (banner != null) {
            callback.invoke(banner)
            return
        }
        // 添加监听事件
        BannerCollapsibleCache.collapsibleAds.add(
            Pair(WeakReference(activity), callback)
        )
    }

    /**
     * 获取 native, 自行管理加载
     */
    fun getNativeAd(lifecycle: Lifecycle): MyNativeAd? {
        return NativeAdHelper.getNativeAd(app, lifecycle)
    }

    /**
     * 获取 native, 异步加载
     */
    fun getNativeAdAsync(lifecycle: Lifecycle, callback: (MyNativeAd) -> Unit) {
        // Passes app and the lifecycle on to NativeAdHelper, which owns loading and calling back.
        NativeAdHelper.getNativeAsync(app, lifecycle, callback)
    }

    /**
     * 获取原生或广告，自行控制加载
     */
    fun getNativeOrBanner(lifecycle: Lifecycle): AdBase? {
        // Native ads are added before banners. Since maxByOrNull keeps the first maximum, a native
        // ad wins a revenue tie.
        val itemList = mutableListOf<AdBase>().apply {
            addAll(NativeAdHelper.myNativeAds)
            addAll(BannerAdCache.bannerAds)
        }
        // For example, a native ad at 0.5 and a banner at 0.7 pick the banner branch. If both
        // caches are empty, the result is null.
        val originAd = itemList.maxByOrNull { it.revenue }
        // The chosen type only selects a cache. The ad returned comes from that cache's own
        // getter, which can return null.
        return when (originAd) {
            is MyNativeAd -> NativeAdHelper.getNativeAd(app, lifecycle)
            is BannerAd -> BannerAdCache.pollLoadedBanner(app, lifecycle)
            else -> null
        }
    }

    ///时候是否处于弹广告状态
    fun isPopAdDisplaying(): Boolean {
        // True while any of the three full-screen formats reports it is on screen.
        return InterstitialAdHelper.isDisplaying()
                || SplashAdHelper.isDisplaying()
                || RewardedAdHelper.isDisplaying()
    }

    /**
     * These readiness checks read the helpers' flags directly. Splash and interstitial expose a
     * property, while rewarded is asked through a function call.
     */
    fun isReadyBySplashAd(): Boolean {
        return SplashAdHelper.isReady
    }

    fun isReadyByInterstitialAd(): Boolean {
        return InterstitialAdHelper.isReady
    }
    fun isReadyByRewardedAd(): Boolean {
        return RewardedAdHelper.isReady()
    }

}
