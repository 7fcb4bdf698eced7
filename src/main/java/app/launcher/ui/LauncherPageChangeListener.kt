/*
 * Watches the launcher's ViewPager2 and ties a drag to page 0 to an ad flow. On every scroll-state
 * change it resets the home desktop guide step and keeps LauncherActivity.isAwaitingReturn true
 * during a drag and false once idle. onPageSelected records the current page. If a drag reaches
 * page 0, it runs the Left_Swap checks, which mirror the back-to-main flow: default home app,
 * AdShowControl.isShowAd, a positive remote Left_Swap_AD value, and a persisted LEFT_SWAP_AD_NUM
 * counter.
 */
package app.launcher.ui

import android.content.Intent
import android.content.pm.PackageManager

import androidx.collection.ArrayMap
import androidx.viewpager2.widget.ViewPager2

import adshow.AdShowControl

import ads.util.HttpClient as AdAnalyticsLogger

import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.blankj.utilcode.util.SPUtils

import listener.AdShowListener2

import app.media2.AdCallback

class LauncherPageChangeListener(private val activity: LauncherActivity) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * The flag is shared through LauncherActivity's companion state, and onPageSelected reads it
     * before the idle state clears it.
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        val launcherFragment = activity.homeFragment
        // The guide step is reset on every state change, idle included, whenever a desktop
        // fragment exists.
        if (launcherFragment?.homeDesktopFragment != null) {
            launcherFragment.homeDesktopFragment?.setGuideStep(0)
        }
        // SETTLING leaves the flag unchanged, so a settle that follows a drag still counts as
        // user-driven, while a programmatic scroll without dragging never sets it.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            LauncherActivity.isAwaitingReturn = false
        } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            LauncherActivity.isAwaitingReturn = true
        }
    }

    /**
     * currentPage is updated for every selection, before and apart from the ad logic.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        LauncherActivity.currentPage = position
        // Only a drag that ends on page 0 triggers the flow; a programmatic move to page 0 skips
        // it.
        if (LauncherActivity.isAwaitingReturn && (position == 0)) {
            val adShowListener = AdShowListener2(27)
            val userAttribution = UserAttribution
            if (userAttribution.isPromoteUser) {
                MyAnalyticsHelper.logEvent(
                    "Trigger_Launcher_AD",
                    ArrayMap<String, String>().apply { put("Entrance", "Left_Swap") }
                )
            }

            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
            }
            val resolveInfo = activity.getPackageManager().resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // True when this app is not the current default home app
            val justToUser = resolveInfo?.activityInfo?.packageName != activity.getPackageName()
            // Unlike the back-to-main flow, failing gates do not return, so Main_Left_Swap below
            // is still logged.
            if (justToUser) {
                if (userAttribution.isPromoteUser) {
                    MyAnalyticsHelper.logEvent(
                        "Launcher_AD_Reach_Limit",
                        ArrayMap<String, String>().apply { put("Entrance", "Left_Swap") }
                    )
                }
            } else {
                val isShowAd = AdShowControl.isShowAd
                if (!isShowAd) {
                    if (userAttribution.isPromoteUser) {
                        MyAnalyticsHelper.logEvent(
                            "Launcher_AD_Reach_Limit",
                            ArrayMap<String, String>().apply { put("Entrance", "Left_Swap") }
                        )
                    }
                } else {
                    // A missing remote value gives -1; zero or less logs the limit event for every
                    // user and leaves the counter untouched.
                    val lineNum: Long = FBVal.getLong("Left_Swap_AD", -1L)
                    if (lineNum <= 0L) {
                        MyAnalyticsHelper.logEvent(
                            "Launcher_AD_Reach_Limit",
                            ArrayMap<String, String>().apply { put("Entrance", "Left_Swap") }
                        )
                    } else {
                        // With lineNum 2 and a stored 0, the swipes give num 1 and 2, and the
                        // second, and every second one after it, requests an ad.
                        val num: Long =
                            SPUtils.getInstance().getLong("LEFT_SWAP_AD_NUM", 0L) + 1
                        if ((num % lineNum) == 0L) {
                            AdAnalyticsLogger.logAttempt( "Left_Swap")
                            if (!AdsHelper.isReadyByInterstitialAd() && !AdsHelper.isReadyByRewardedAd()) {
                                AdAnalyticsLogger.logNotReady( "Left_Swap")
                            } else {
                                AdAnalyticsLogger.logReady( "Left_Swap")
                            }
                            // The show call is made even when neither ad type is ready; readiness
                            // is only logged above.
                            AdsHelper.showInterstitialOrRewardedAd(activity, AdCallback(adShowListener, 5))
                        } else {
                            MyAnalyticsHelper.logEvent(
                                "Launcher_AD_Reach_Limit",
                                ArrayMap<String, String>().apply { put("Entrance", "Left_Swap") }
                            )
                        }
                        // The counter advances on each swipe that passed the gates, whether or not
                        // an ad was requested.
                        SPUtils.getInstance().put("LEFT_SWAP_AD_NUM", num)
                    }
                }
            }

            // Logged for each drag onto page 0, whatever the ad gates decided.
            MyAnalyticsHelper.logEvent("Main_Left_Swap")
        }
        // Fires on any selection of page 0, including programmatic ones, so its counts can exceed
        // Main_Left_Swap.
        if (position == 0) {
            MyAnalyticsHelper.logEvent("Sidebar_Open")
        }
    }
}
