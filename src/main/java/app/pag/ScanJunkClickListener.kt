/*
 * Handles the junk scan screen's clicks, with mode choosing the action. Mode 0 makes sure usage
 * access is granted, 1 and 2 and any unlisted value expand or collapse a section's list, 3 toggles
 * whether the guide size is included, 4 shows the exit dialog, and 5 logs and starts the clean
 * flow behind an interstitial ad. All view access goes through the activity's binding cast to
 * MainBinding.
 */
package app.pag

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import com.privelor.launcherhsdprosdio.R
import app.pelbevan.databinding.MainBinding
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import config.AppConfig

class ScanJunkClickListener(
    val activity: ScanJunkActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Below API 30 this mode does nothing at all.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        val pm = activity.packageManager
                        val applicationInfo = pm.getApplicationInfo(activity.packageName, 0)
                        val systemService = activity.getSystemService("appops") as AppOpsManager
                        // checkOpNoThrow gives an error mode instead of throwing when the op check
                        // fails; 0 is MODE_ALLOWED.
                        val opNoThrow = systemService.checkOpNoThrow(
                            "android:get_usage_stats",
                            applicationInfo.uid,
                            applicationInfo.packageName
                        )
                        // usage access already granted
                        if (opNoThrow == 0) {
                            return
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    // This is reached both when access is not allowed and when the package lookup
                    // throws, so a failed lookup also opens settings.
                    val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                    // The package Uri lets the settings screen target this app.
                    intent.setData(Uri.fromParts("package", activity.packageName, null as String?))
                    activity.startActivity(intent)
                    // The flag is cleared only after the settings screen has been started.
                    AppConfig.enabled = false
                }
            }
            1 -> {
                // Each toggle reads the current visibility: a GONE list becomes VISIBLE with the
                // close icon, and any other state becomes GONE with the expand icon.
                if ((activity.binding as MainBinding).sectionA.list.visibility == View.GONE) {
                    (activity.binding as MainBinding).sectionA.list.visibility = View.VISIBLE
                    (activity.binding as MainBinding).sectionA.icon1.setImageResource(R.drawable.ic_top_close)
                } else {
                    (activity.binding as MainBinding).sectionA.list.visibility = View.GONE
                    (activity.binding as MainBinding).sectionA.icon1.setImageResource(R.drawable.ic_bottom_max)
                }
            }
            2 -> {
                if ((activity.binding as MainBinding).topBar.list.visibility == View.GONE) {
                    (activity.binding as MainBinding).topBar.list.visibility = View.VISIBLE
                    (activity.binding as MainBinding).topBar.icon1.setImageResource(R.drawable.ic_top_close)
                } else {
                    (activity.binding as MainBinding).topBar.list.visibility = View.GONE
                    (activity.binding as MainBinding).topBar.icon1.setImageResource(R.drawable.ic_bottom_max)
                }
            }
            3 -> {
                // The flag is flipped first so that the icon and the totals use the new value.
                activity.includeGuideSize = !activity.includeGuideSize
                if (activity.includeGuideSize) {
                    (activity.binding as MainBinding).sectionB.icon3.setImageResource(R.drawable.ic_switch_on)
                } else {
                    (activity.binding as MainBinding).sectionB.icon3.setImageResource(R.drawable.ic_switch_off)
                }
                // Called after both the flag and the icon are updated.
                activity.refreshTotals()
            }
            4 -> {
                activity.showExitDialog()
            }
            // The event is logged before the ad is requested.
            5 -> {
                MyAnalyticsHelper.logEvent("Clean_Trash_Start")
                val multiPurposeListener = com.smaato.sdk.core.remoteconfig.publisher.d_2(activity, 14)
                AdsHelper.showInterstitialAd(activity, multiPurposeListener)
            }
            else -> {
                // Any mode outside 0 to 5 toggles the body list.
                if ((activity.binding as MainBinding).bodyList.list.visibility == View.GONE) {
                    (activity.binding as MainBinding).bodyList.list.visibility = View.VISIBLE
                    (activity.binding as MainBinding).bodyList.icon1.setImageResource(R.drawable.ic_top_close)
                } else {
                    (activity.binding as MainBinding).bodyList.list.visibility = View.GONE
                    (activity.binding as MainBinding).bodyList.icon1.setImageResource(R.drawable.ic_bottom_max)
                }
            }
        }
    }
}
