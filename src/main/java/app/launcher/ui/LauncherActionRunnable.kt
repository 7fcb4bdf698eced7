/*
 * Carries out one launcher action, chosen by actionId, when run. Action 0 handles a return to the
 * main screen. It logs analytics, then checks three gates in order: this app must be the default
 * home app, AdShowControl.isShowAd must be true, and the remote Back_Main_AD value must be
 * positive. After that, a persisted counter decides whether this return shows an interstitial or
 * rewarded ad. Action 1 and every other actionId open DefaultLauncherDialogActivity instead.
 */
package app.launcher.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.collection.ArrayMap

import adshow.AdShowControl

import ads.util.HttpClient as AdAnalyticsLogger

import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.dialog.DefaultLauncherDialogActivity
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.blankj.utilcode.util.SPUtils
import com.smaato.sdk.core.remoteconfig.publisher.d_2

import listener.AdShowListener2

/**
 * actionId is fixed at construction, so one instance always runs the same branch; only 0 has
 * distinct behaviour, because 1 and the else case are identical.
 */
class LauncherActionRunnable(
    val activity: LauncherActivity,
    val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                Log.d(
                    activity.tag,
                    "onBackMainShow: logEvent_Back_MainlogEvent_Back_MainlogEvent_Back_MainlogEvent_Back_MainlogEvent_Back_Main"
                )
                MyAnalyticsHelper.logEvent("Back_Main")

                // The listener is built before any gate is checked, but it is passed on only when
                // the counter picks this return for an ad.
                val adShowListener = AdShowListener2(28)
                val userAttribution = UserAttribution
                if (userAttribution.isPromoteUser) {
                    MyAnalyticsHelper.logEvent(
                        "Trigger_Launcher_AD",
                        ArrayMap<String, String>().apply { put("Entrance", "Back_Main") }
                    )
                }

                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                }
                // This asks which activity would answer a HOME intent by default; a null result
                // also makes the comparison below true, since null never equals the package name.
                val resolveInfo = activity.getPackageManager().resolveActivity(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                // True when this app is not the current default home app
                val justToUser = resolveInfo?.activityInfo?.packageName != activity.getPackageName()
                // Leaving here skips the counter entirely, so returns made while another home app
                // is default are not counted toward the next ad.
                if (justToUser) {
                    if (userAttribution.isPromoteUser) {
                        MyAnalyticsHelper.logEvent(
                            "Launcher_AD_Reach_Limit",
                            ArrayMap<String, String>().apply { put("Entrance", "Back_Main") }
                        )
                    }
                    Log.d("AdShowUtils", "show_Back_Main_AD#No DefaultLauncher")
                    return
                }
                if (!AdShowControl.isShowAd) {
                    if (userAttribution.isPromoteUser) {
                        MyAnalyticsHelper.logEvent(
                            "Launcher_AD_Reach_Limit",
                            ArrayMap<String, String>().apply { put("Entrance", "Back_Main") }
                        )
                    }
                    Log.d("AdShowUtils", "show_Back_Main_AD#No isShowAd")
                    return
                }

                // A missing remote value yields -1, and any value of zero or less turns the ad
                // off; unlike the earlier gates, this branch logs Launcher_AD_Reach_Limit for
                // every user, not only promoted ones.
                val lineNum = FBVal.getLong("Back_Main_AD", -1L)
                Log.d("AdShowUtils", "show_Back_Main_AD#lineNum: $lineNum")
                if (lineNum <= 0L) {
                    MyAnalyticsHelper.logEvent(
                        "Launcher_AD_Reach_Limit",
                        ArrayMap<String, String>().apply { put("Entrance", "Back_Main") }
                    )
                    Log.d("AdShowUtils", "show_Back_Main_AD#num: lineNum -1")
                    return
                } else {
                    // The stored count is incremented before the modulo test, so with lineNum 3
                    // and a stored 0 the returns give num 1, 2 and 3, and only the third shows an
                    // ad.
                    val num = SPUtils.getInstance().getLong("Back_Main_AD_NUM", 0L) + 1
                    Log.d("AdShowUtils", "show_Back_Main_AD#num: $num")
                    if ((num % lineNum) == 0L) {
                        AdAnalyticsLogger.logAttempt("Back_Main")

                        val adsHelper = AdsHelper
                        // Readiness is only logged here; showInterstitialOrRewardedAd below is
                        // called whether or not either ad type reports ready.
                        if (!adsHelper.isReadyByInterstitialAd() && !adsHelper.isReadyByRewardedAd()) {
                            AdAnalyticsLogger.logNotReady("Back_Main")
                        } else {
                            AdAnalyticsLogger.logReady("Back_Main")
                        }
                        adsHelper.showInterstitialOrRewardedAd(
                            activity,
                            d_2(adShowListener, 6)
                        )
                    } else {
                        MyAnalyticsHelper.logEvent(
                            "Launcher_AD_Reach_Limit",
                            ArrayMap<String, String>().apply { put("Entrance", "Back_Main") }
                        )
                    }
                    // The new count is saved after both branches, so every return that passed the
                    // gates advances the counter, whether or not an ad was requested.
                    SPUtils.getInstance().put("Back_Main_AD_NUM", num)
                    return
                }
            }

            // Opens the default-launcher dialog activity from this activity with no extras.
            1 -> {
                val launcherIntent = Intent(
                    activity,
                    DefaultLauncherDialogActivity::class.java
                )
                activity.startActivity(launcherIntent)
            }

            else -> {
                val launcherIntent = Intent(
                    activity,
                    DefaultLauncherDialogActivity::class.java
                )
                activity.startActivity(launcherIntent)
            }
        }
    }
}
