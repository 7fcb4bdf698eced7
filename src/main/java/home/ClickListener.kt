/*
 * Handles a click on the home desktop by running the action chosen by the fragmentIndex given at
 * construction, so one class serves several views. Index 0 opens WeatherActivity, index 1 ends the
 * guide and logs an exit event, and indexes 2 and 3 call the fragment's cleaner and process
 * methods. Indexes 4 to 8 show a click ad through showClickIconAd, each with a callback object
 * built from the fragment and a number, and any other index launches the calendar app.
 */
package home

import callback.ClearActionCallback
import ads.util.showClickIconAd
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.protocol.WeatherActivity
import com.smaato.sdk.core.remoteconfig.global.e
import com.smaato.sdk.core.remoteconfig.publisher.d_2
import config.AppConfig
import app.media2.AdCallback
import app.media2.OtMessageStore
import app.util2.AppUtils2

/**
 * fragmentIndex is not checked, so any value outside 0 to 8, for example 9 or -1, falls through to
 * the calendar branch.
 */
class ClickListener(
    val fragment: HomeDesktopFragment,
    val fragmentIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (fragmentIndex) {
                0 -> {
                    fragment.startActivity(Intent(fragment.context, WeatherActivity::class.java))
                }
                1 -> {
                    // The guide step is set to 0 before restoreGuideTips runs.
                    fragment.setGuideStep(0)
                    val params = ArrayMap<String, String>()
                    params["ICON"] = ""
                    // The "ICON" parameter is always sent as an empty string.
                    MyAnalyticsHelper.logEvent("First_Introduce_Exit", params)
                    fragment.restoreGuideTips()
                }
                2 -> {
                    fragment.openCleaner()
                }
                3 -> {
                    fragment.openProcess()
                }
                4 -> {
                    // Ad branches only run while the fragment is attached to an activity; with no
                    // activity the click does nothing at all.
                    fragment.activity?.let {
                        showClickIconAd(it, d_2(fragment, 8))
                    }
                }
                5 -> {
                    fragment.activity?.let {
                        showClickIconAd(it, ClearActionCallback(fragment, 8))
                    }
                }
                6 -> {
                    fragment.activity?.let {
                        // The icon click is logged before the ad is requested, so it is counted
                        // even if no ad shows.
                        AppUtils2.logIconClick("Information", "Default")
                        showClickIconAd(it, AdCallback(fragment, 7))
                    }
                }
                7 -> {
                    fragment.activity?.let {
                        showClickIconAd(it, OtMessageStore(8, fragment))
                    }
                }
                8 -> {
                    fragment.activity?.let {
                        AppUtils2.logIconClick("Browser", "Default")
                        showClickIconAd(it, e(fragment, 9))
                    }
                }
                else -> {
                    fragment.context?.let { ctx ->
                        val intent = ctx.packageManager.getLaunchIntentForPackage("com.google.android.calendar")
                        if (intent != null && ctx.packageManager.resolveActivity(intent, 0) != null) {
                            ctx.startActivity(intent)
                            // The flag is only set to false after a successful launch; a failed
                            // lookup only logs an error.
                            AppConfig.calendarOpened = false
                        } else {
                            Log.e("IntentUtils", "onOpenDeviceCalendar: no activity")
                        }
                    }
                }
            }
    }
}
