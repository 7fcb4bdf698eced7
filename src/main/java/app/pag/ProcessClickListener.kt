/*
 * Handles the process screen's buttons by mode: mode 0 finishes the activity, and any other value
 * counts the click in stored preferences, then shows an interstitial on even counts or opens
 * ScanProcessActivity on odd ones.
 */
package app.pag

import android.content.Intent
import android.view.View
import app.media2.AdCallback
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessActivity
import com.blankj.utilcode.util.SPUtils

class ProcessClickListener(
    val activity: ProcessActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                // This counter is separate from the junk-clean counter, so the two screens
                // alternate independently; a stored 5 becomes 6 and takes the ad path.
                val defaultValue = SPUtils.getInstance().getLong("PROCESS_CLEAN_CLICK_NUM", 0L)
                val newClickNum = defaultValue + 1L
                SPUtils.getInstance().put("PROCESS_CLEAN_CLICK_NUM", newClickNum)
                // every second click shows an interstitial first
                if (newClickNum % 2 == 0L) {
                    val appsHelper = AdsHelper
                    val adCallback = AdCallback(activity, 11)
                    appsHelper.showInterstitialAd(activity, adCallback)
                } else {
                    activity.startActivity(Intent(activity, ScanProcessActivity::class.java))
                }
                // Logged after either branch, so every scan click is counted in analytics whether
                // or not an ad is shown.
                MyAnalyticsHelper.logEvent("Scan_Process_Start")
            }
        }
    }
}
