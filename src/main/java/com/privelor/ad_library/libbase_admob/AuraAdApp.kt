/*
 * Application entry point that sets up logging, bootstrap code, Firebase, analytics, ads and user
 * attribution when the app process starts. onCreate always runs AppBootstrap.start, and runs the
 * Firebase, analytics and ad setup only in the main process. The public methods are called from
 * elsewhere; initByAppOpenNewInItAdjust waits for a Remote Config fetch and then may call
 * initByAppOpen. initByAppOpen runs its body only once per instance and registers an attribution
 * callback only after a successful fetch that returns a non-empty config.
 */
package com.privelor.ad_library.libbase_admob

import android.app.Application
import android.util.Log

import androidx.annotation.Keep

import app.init.ActivityLifecycleTracker
import app.init.AttributionInitCallback
import app.init.StringFogHolder

import cn.thinkingdata.analytics.TDConfig

import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.Atils
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.MyRemoteConfig
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.posthog.android.PostHogAndroidConfig
import com.vendor.bootstrap.AppBootstrap

/**
 * Kept so the class name survives shrinking, since the manifest refers to the Application subclass
 * by name; open so an app can subclass it.
 */
@Keep
open class AuraAdApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Utils.init stores the application context, so it has to run before the LogUtils,
        // ProcessUtils and ActivityUtils calls below.
        Utils.init(this)
        LogUtils.getConfig().setLogHeadSwitch(false)
        LogUtils.getConfig().setBorderSwitch(false)
        // Turns LogUtils output off completely, so the two switches above only matter if this
        // switch is turned back on.
        LogUtils.getConfig().setLogSwitch(false)
        AppBootstrap.start(this)
        // Secondary processes of the same app also create this Application, so they get only the
        // bootstrap step and skip Firebase, analytics, ads and lifecycle tracking.
        if (ProcessUtils.isMainProcess()) {
            FirebaseApp.initializeApp(this)
            MyAnalyticsHelper.init(
                this, PostHogAndroidConfig(
                    StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                    StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
                ), TDConfig.getInstance(
                    this,
                    StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                    StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
                )
            )
            AdsHelper.init(this)
            // Runs after AdsHelper.init and before the lifecycle tracker is registered, and does
            // nothing for users that UserAttribution does not report as promoted.
            initProLinkByPromoteUser()
            ActivityUtils.addActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
        }
    }

    fun initProLinkByPromoteUser() {
        if (UserAttribution.isPromoteUser()) {
            UserAttribution.init(this, MyRemoteConfig.ADJUST_ID)
            AppBootstrap.startForPromoteUser(this)
        }
    }

    /**
     * Logs one event per Remote Config value, with the value appended to the name; a missing key
     * falls back to -1, giving names such as "Auto_AD_-1".
     */
    fun onlineParameterReporting() {
        MyAnalyticsHelper.logEvent("Left_Swap_AD_" + FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1))
        MyAnalyticsHelper.logEvent("Auto_AD_" + FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1))
        MyAnalyticsHelper.logEvent("Click_ICON_AD_" + FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1))
        MyAnalyticsHelper.logEvent("Back_Main_AD_" + FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1))
        MyAnalyticsHelper.logEvent("In_Notification_AD_" + FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1))
        MyAnalyticsHelper.logEvent("Before_AD_" + FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1))
        Log.d(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "${FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1)}")
        MyAnalyticsHelper.logEvent("Admob_AD_Limit_" + FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), -1))
    }

    /**
     * Set before the asynchronous fetch starts, so a second call returns at once even while the
     * first fetch is still pending.
     */
    private var isInitByAppOpen = false

    fun initByAppOpen() {
        if (isInitByAppOpen) return
        isInitByAppOpen = true
        Atils.init(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener {
                val all = FirebaseRemoteConfig.getInstance().all
                // If the fetch fails or the config is empty, no callback is added, and the guard
                // flag blocks any later attempt.
                if (it.isSuccessful && all.isNotEmpty()) {
                    Atils.addListener(AttributionInitCallback(this, 1))
                }
            }
    }

    /**
     * Starts its own fetch and decides on completion whether it succeeded or not. The default of 1
     * means a missing key does not count as 0, so initByAppOpen then runs only if the stored flag
     * is true.
     */
    fun initByAppOpenNewInItAdjust() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener {
                if (FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), 1) == 0L) {
                    initByAppOpen()
                } else if (SPStaticUtils.getBoolean(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), false)) {
                    initByAppOpen()
                }
            }
    }


}
