package com.privelor.launcherhsdprosdio.ads

import ads.interstitial.H5Ad
import android.os.Looper
import com.blankj.utilcode.util.SPStaticUtils
import com.privelor.ad_library.libbase_admob.commo.getYYYYMMDD
import java.time.LocalDate
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdmobAppOpenAdManager
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.adsheader.interstitial.InterstitialAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.adsheader.rewarded.RewardedAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdHelper
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.AdUnit
import unnamed.HeadBiddingConfig
import java.time.Duration

/** Jobs J34-J39: the ad, analytics and attribution layer on the SDK stand-ins. */
class AdLayerJobsTest : AppTest() {
    private lateinit var activity: FragmentActivity
    private val shown = ArrayList<String>()

    /** Records what the caller is told: "shown <ad>" then "closed <completed>". */
    private val listener = object : AdShowListener {
        var last: AdBase? = null
        override fun onDisplayed(adBase: AdBase) { last = adBase; shown += "shown" }
        override fun onClose(completed: Boolean, adBase: AdBase?) { shown += "closed $completed" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    private fun logs(tag: String, text: String) = ShadowLog.getLogsForTag(tag).count { it.msg.contains(text) }

    /** J34: the screen asks for consent; the ad-unit JSON of remote config names one unit per network and format. */
    @Before
    fun consentAndInit() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val u = { n: String -> mutableListOf(n) }
        val mtg = { n: String -> mutableListOf(AdUnit(n, "p$n")) }
        AdsHelper.adsConfig = HeadBiddingConfig(
            max_app_key = "k", max_interstitial_units = u("maxI"), max_splash_units = u("maxS"), max_rewarded_units = u("maxR"),
            admob_app_id = "a", admob_interstitial_units = u("admobI"), admob_splash_units = u("admobS"),
            admob_rewarded_units = u("admobR"), admob_banner_collapsible_units = u("admobC"), admob_native_units = u("admobN"),
            bigo_app_id = "b", bigo_interstitial_units = u("bigoI"), bigo_splash_units = u("bigoS"), bigo_rewarded_units = u("bigoR"),
            mtg_app_id = "m", mtg_app_key = "k", mtg_interstitial_units = mtg("mtgI"), mtg_splash_units = mtg("mtgS"),
            mtg_rewarded_units = mtg("mtgR"), topon_app_id = "t", topon_app_key = "k", topon_interstitial_units = u("tpI"),
            topon_splash_units = u("tpS"), topon_rewarded_units = u("tpR"), levelplay_app_key = "l",
            levelplay_interstitial_units = u("lpI"), levelplay_rewarded_units = u("lpR"),
        )
        AdsHelper.showGDPRConsentDialog(activity)
        idle()
    }

    @Test
    fun j34_consentInitsEveryNetworkAndPreloadsItsAds() {
        val ready = { ads: Map<String, AdBase?> -> ads.filterValues { it?.isReady() == true }.keys }
        assertEquals(7, ready(InterstitialAdHelper.adsMap).size) // AdMob, Bigo, MTG, TopOn, H5, MAX, LevelPlay
        assertEquals(7, ready(RewardedAdHelper.getRewardedAds()).size)
        assertEquals(setOf("admobS", "bigoS", "maxS", "mtgS", "tpS"), ready(SplashAdHelper.splashAds))
    }

    @Test
    fun j35_interstitialShowsTheHighestRevenueReadyAdThenCallsBackOnClose() {
        val best = InterstitialAdHelper.adsMap["bigoI"]!!.apply { revenue = 9.0 }
        AdsHelper.showInterstitialAd(activity, listener)
        idle()
        assertSame(best, listener.last)
        assertEquals(listOf("shown", "closed true"), shown)
        assertTrue(InterstitialAdHelper.adsMap["bigoI"]!!.isReady()) // reloaded after close
        val all = InterstitialAdHelper.adsMap
        InterstitialAdHelper.adsMap = HashMap()
        AdsHelper.showInterstitialAd(activity, listener) // none ready: called back at once
        InterstitialAdHelper.adsMap = all
        assertEquals("closed false", shown.last())
        val today = "Admob_AD_Limit_" + LocalDate.now().getYYYYMMDD() // daily AdMob cap reached: AdMob not reloaded
        SPStaticUtils.put(today, 10)
        InterstitialAdHelper.adsMap["admobI"]!!.revenue = 9.0
        AdsHelper.showInterstitialAd(activity, listener)
        idle()
        assertNull(InterstitialAdHelper.adsMap["admobI"])
        SPStaticUtils.put(today, 0)
        InterstitialAdHelper.loadAd(activity)
        idle()
    }

    @Test
    fun j36_rewardedInterstitialOrRewardedAndSplashReachTheirCallers() {
        AdsHelper.showRewardedAd(activity, listener)
        idle()
        assertEquals(listOf("shown", "closed true"), shown)
        val best = RewardedAdHelper.getRewardedAds()["maxR"]!!.apply { revenue = 50.0 }
        AdsHelper.showInterstitialOrRewardedAd(activity, listener)
        idle()
        assertSame(best, listener.last)
        AdsHelper.showSplashAd(activity, listener)
        idle()
        shadowOf(activity).nextStartedActivity?.let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<FragmentActivity>, it).setup(); idle() }
        assertEquals(listOf("shown", "closed true"), shown.takeLast(2))
        assertEquals(6, shown.size)
        AdmobAppOpenAdManager.loadAd(activity.application, "open") // app-open: shown once loaded, then the caller goes on
        AdmobAppOpenAdManager.showAdOrDelay(activity, 1000, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() { shown += "app-open closed" }
        })
        idle()
        assertEquals("app-open closed", shown.last())
    }

    /** A splash shown while its units still load keeps them: once loaded, they are ready for the next splash. */
    @Test
    fun splashShownWhileItsAdsLoadKeepsThem() {
        SplashAdHelper.splashAds.clear() // no splash ad loaded yet, as at a fresh start
        SplashAdHelper.loadAd(activity)
        AdsHelper.showSplashAd(activity, listener) // nothing loaded yet: the caller goes on
        idle()
        assertEquals(listOf("closed false"), shown)
        assertEquals(5, SplashAdHelper.splashAds.values.count { it.isReady() })
    }

    /** An H5 ad that the user dismisses before its end no longer counts as showing. */
    @Test
    fun dismissedH5AdNoLongerCountsAsShowing() {
        val ads = (InterstitialAdHelper.adsMap.values + RewardedAdHelper.getRewardedAds().values).filterIsInstance<H5Ad>()
        assertEquals(2, ads.size)
        for (ad in ads) {
            ad.onEvent(ad.shownCode, "")
            ad.onEvent(ad.dismissCode, "")
            assertFalse(AdsHelper.isPopAdDisplaying())
        }
    }

    /** TopOn: a show without an eCPM reports the revenue read at load; a failed play calls the caller back. */
    @Test
    fun topOnAdsReportTheLoadRevenueAndCallBackAFailedPlay() {
        for (ad in listOf(InterstitialAdHelper.adsMap["tpI"]!!, RewardedAdHelper.getRewardedAds()["tpR"]!!)) {
            val before = logs("Adjust", "revenue=0.05 ")
            ad.revenue = 0.05 // as read from the nested ad info at load
            ad.showAd(activity, listener)
            idle()
            assertEquals(before + 1, logs("Adjust", "revenue=0.05 "))
            ad.showAd(activity, listener) // already shown: the play fails
            idle()
            assertEquals("closed false", shown.last())
            ad.reload() // ready again for the other tests, as the helpers reload after a show
        }
        idle()
    }

    @Test
    fun j37_nativeAdFillsTheScreensContainerAndCollapsibleBannerArrives() {
        val container = FrameLayout(activity)
        AdsHelper.getNativeAdAsync(activity.lifecycle) { it.fillAd(container) }
        var banner: Any? = null
        AdsHelper.getBannerCollapsible(activity) { banner = it }
        idle()
        assertEquals(1, container.childCount)
        assertNotNull(banner)
    }

    @Test
    fun j38_eachShownAdReportsItsRevenue() {
        // one per network; the H5 SDK's ads report no revenue to the app
        for (unit in InterstitialAdHelper.adsMap.filterValues { it != null && it !is H5Ad }.keys) {
            val before = logs("Adjust", "trackAdRevenue")
            InterstitialAdHelper.adsMap[unit]!!.revenue = 100.0
            AdsHelper.showInterstitialAd(activity, listener)
            idle()
            InterstitialAdHelper.adsMap[unit]!!.revenue = 0.0
            assertEquals(unit, before + 1, logs("Adjust", "trackAdRevenue"))
        }
    }

    @Test
    fun j39_logEventReachesTheFourServicesRemoteConfigAndAttributionAnswerDefaults() {
        val adjust = logs("Adjust", "trackEvent")
        MyAnalyticsHelper.logEvent("Home_Show")
        assertEquals(1, logs("FirebaseAnalytics", "logEvent Home_Show"))
        assertEquals(adjust + 1, logs("Adjust", "trackEvent"))
        assertEquals(1, logs("PostHog", "capture Home_Show"))
        assertEquals(1, logs("TDAnalytics", "track Home_Show"))
        assertEquals(7L, FBVal.getLong("Click_ICON_AD", 7))
        assertFalse(UserAttribution.isPromoteUser())
    }
}
