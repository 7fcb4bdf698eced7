/*
 * Runs the loading screen. initView logs a page-show event, cancels notifications 10 and 11, and
 * turns the TYPE, KEY_ONGOING and KEY_SIGN intent extras into an Entrance attribute for a
 * notification-click event. initData turns on edge-to-edge, asks AdsHelper to show the GDPR
 * consent dialog, and sets animationPlayed to false. onResume plays a 3000 ms progress animation
 * while that flag is false, and onStop cancels it. The flag lives in the companion object, so
 * every instance of the activity shares it.
 */
package com.privelor.launcherhsdprosdio.page.start

import android.text.TextUtils
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.collection.ArrayMap
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import android.animation.ValueAnimator
import app.pelbevan.databinding.ProgressBinding
import app.onboarding.AnimationListener
import app.onboarding.BooleanIgnoringLambda
import com.applovin.exoplayer2.ui.k_2
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

/**
 * LoadingActivity shows the loading screen with its progress animation
 * and logs the notification entrance passed in the intent.
 */
class LoadingActivity : BaseActivity<ProgressBinding>() {

    override fun createBinding(): ProgressBinding {
        setImmersiveMode()
        return ProgressBinding.inflate(layoutInflater)
    }

    /**
     * Nullable because it is only created in onResume. onStop cancels it through ?., so an
     * animator that was never created is skipped.
     */
    var progressAnimator: ValueAnimator? = null
    val TAG = "LoadingActivity"


    companion object {
        /**
         * Tracks whether the loading animation has already been played.
         */
        @JvmField
        var animationPlayed = false
    }


    override fun initView() {
        MyAnalyticsHelper.logEvent("Loading_Page_Show")
        NotificationManagerCompat.from(this).apply {
            this.cancel(10)
            this.cancel(11)
        }
        val keyType = "TYPE"
        val keyOngoing = "KEY_ONGOING"
        val keySign = "KEY_SIGN"
        val type = intent.getStringExtra(keyType)
        val isOngoing = intent.getBooleanExtra(keyOngoing, false)
        // Defaults to -1 when the extra is missing, which matches none of the sign checks below
        // (0, 1 or 2).
        val sign = intent.getIntExtra(keySign, -1)
        // Stays empty for Desktop or any unknown type, yet it is still passed with the click
        // event.
        val eventValues = ArrayMap<String, String>()
        type?.also {
            // A type sets WHETHER_TO_UPDATE_NOTIFICATIONS only when the notification is ongoing
            // and its sign matches: junk needs 0, Process 1 and Wallpaper 2. For example,
            // TYPE=Process with KEY_ONGOING=true and KEY_SIGN=0 records Entrance=Process but
            // leaves the preference unchanged. Matching is case-sensitive.
            when (it) {
                "junk" -> {
                    eventValues.put("Entrance", "Cleaner")
                    if (isOngoing && sign == 0) {
                        val key = "WHETHER_TO_UPDATE_NOTIFICATIONS"
                        SPUtils.getInstance().apply { put(key, true) }
                    }
                }

                "Process" -> {
                    eventValues.put("Entrance", "Process")
                    if (isOngoing && sign == 1) {
                        val key = "WHETHER_TO_UPDATE_NOTIFICATIONS"
                        SPUtils.getInstance().apply { put(key, true) }
                    }
                }

                "Unload" -> {
                    eventValues.put("Entrance", "Unload")
                }

                "Desktop" -> {}

                "Wallpaper" -> {
                    eventValues.put("Entrance", "Wallpaper")
                    if (isOngoing && sign == 2) {
                        val key = "WHETHER_TO_UPDATE_NOTIFICATIONS"
                        SPUtils.getInstance().apply { put(key, true) }
                    }
                }
            }
        }
        "initData#keyType: $type".also { Log.d(TAG, it) }
        "initData#keyOngoing: $isOngoing".also { Log.d(TAG, it) }
        // TextUtils.isEmpty treats a null TYPE the same as an empty one, so in both cases no click
        // event is logged.
        if (!TextUtils.isEmpty(type)) {
            // Ongoing notifications log only Click_Resident_Notification. The return keeps
            // Click_Notification from being logged as well.
            if (isOngoing) {
                MyAnalyticsHelper.logEvent("Click_Resident_Notification", eventValues)
                return
            }
            MyAnalyticsHelper.logEvent("Click_Notification", eventValues)
        }
    }

    /**
     * Enables edge-to-edge mode and shows the GDPR consent dialog.
     */
    override fun initData() {
        enableEdgeToEdge()
        AdsHelper.showGDPRConsentDialog(this)
        // Cleared each time initData runs, so a later onResume plays the progress animation even
        // if an earlier instance already played it.
        animationPlayed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "onDestroy: ")
    }

    /**
     * Starts the progress animation unless it has already played
     * and registers the attribution listener.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d(TAG, "onResume: ")
        // Within this class the flag is only ever set to false. While it stays false, each resume
        // builds a fresh animator and replaces progressAnimator.
        if (!animationPlayed) {
            val max = binding!!.progress.max
            // Counts from 0 to the bar's max over 3000 ms. With a max of 100, the value rises by
            // about one every 30 ms, and the end of the run is reported to AnimationListener.
            progressAnimator = ValueAnimator.ofInt(0, max)
            progressAnimator?.duration = 3000
            progressAnimator?.addUpdateListener(k_2(this, 4))
            progressAnimator?.addListener(AnimationListener(this, 0))
            progressAnimator?.start()

        }

        // Registers the same shared listener instance on every resume.
        UserAttribution.addAttributionListener(BooleanIgnoringLambda.instance)
    }


    override fun onStop() {
        super.onStop()
        LogUtils.d(TAG, "onStop: ")
        // Leaves animationPlayed untouched, so if it is still false, the next onResume starts a
        // new animation from 0.
        progressAnimator?.cancel()
    }


}
