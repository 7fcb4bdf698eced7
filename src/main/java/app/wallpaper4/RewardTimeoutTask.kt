/*
 * Timer task that, on each tick, posts a BackgroundTask to the UI thread. Once the activity's
 * retryCount is zero or below, it stops itself, dismisses the dialog, logs "RV_Show_Timeout" and
 * shows a rewarded ad built from params.
 */
package app.wallpaper4

import androidx.appcompat.app.AlertDialog
import app.task.BackgroundTask
import ads.CacheConfig
import com.app.pelbevan.DetailsActivity
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import java.util.TimerTask

class RewardTimeoutTask(
    private val activity: DetailsActivity,
    private val dialog: AlertDialog,
    private val params: Map<String, Any?>,
    private val countdown: HomeGuideTipBinding
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(
            BackgroundTask(14, countdown, false, activity)
        )
        if (activity.retryCount <= 0) {
            // cancel stops any later runs, so the timeout branch runs only once.
            cancel()
            dialog.dismiss()
            MyAnalyticsHelper.logEvent("RV_Show_Timeout")
            CacheConfig(true, activity, params).let { cacheConfig ->
                AdsHelper.showRewardedAd(activity, cacheConfig)
            }
        }
    }
}
