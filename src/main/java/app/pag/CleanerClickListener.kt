/*
 * Handles the two buttons of the cleaner screen, picked by mode: mode 0 finishes the activity, and
 * any other value starts a junk scan. Before scanning, it checks the storage permission for the
 * running API level and, from API 30 on, all-files access. If both are granted, it records first
 * access and bumps a stored click counter whose parity chooses between an interstitial ad and
 * opening ScanJunkActivity directly. Otherwise it logs the request and shows a bottom sheet whose
 * action button is handled by MultiActionClickListener.
 */
package app.pag

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.privelor.launcherhsdprosdio.R
import app.ui.MultiActionClickListener
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.scan.CleanerActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class CleanerClickListener(
    val activity: CleanerActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only 0 is special; every other mode value, such as 1 or -1, takes the scan branch.
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                MyAnalyticsHelper.logEvent("Scan_Trash_Start")
                val sdkInt = Build.VERSION.SDK_INT
                // API 29 and lower need WRITE_EXTERNAL_STORAGE and 30 to 32 need
                // READ_EXTERNAL_STORAGE; from 33 on no runtime storage permission is checked. A
                // result of 0 is PERMISSION_GRANTED.
                val allPermissionsGranted = if (sdkInt <= 29) {
                    ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                } else if (sdkInt <= 32) {
                    ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0
                } else {
                    true
                }
                // Below API 30 there is no all-files access to ask for, so this check passes
                // there.
                val storagePermissionGranted = if (sdkInt >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    true
                }
                if (allPermissionsGranted && storagePermissionGranted) {
                    // The flag is still false only on the first granted tap, so Get_File_Access is
                    // logged once per stored preferences, not on every click.
                    if (!SPUtils.getInstance().getBoolean("Get_File_Access", false)) {
                        MyAnalyticsHelper.logEvent("Get_File_Access")
                    }
                    SPUtils.getInstance().put("Get_File_Access", true)
                    val sharedPref = SPUtils.getInstance()
                    val key = "LETS_CLEAN_CLICK_NUM"
                    val defaultValue = sharedPref.getLong("LETS_CLEAN_CLICK_NUM", 0L)
                    // The counter persists across launches: a stored 3 becomes 4, which is even,
                    // so the ad path runs; a stored 0 becomes 1, which is odd, so the scan screen
                    // opens at once.
                    val newClickNum = defaultValue + 1L
                    SPUtils.getInstance().put(key, newClickNum)
                    // every second click shows an interstitial first
                    if (newClickNum % 2 == 0L) {
                        val appsHelper = AdsHelper
                        val adCallback = com.smaato.sdk.core.remoteconfig.global.e(activity, 13)
                        appsHelper.showInterstitialAd(activity, adCallback)
                    } else {
                        // Odd counts start the scan screen with no ad.
                        activity.startActivity(Intent(activity, ScanJunkActivity::class.java))
                    }
                } else {
                    // Reached when either permission check fails; nothing is counted or opened
                    // until the user acts on the sheet.
                    MyAnalyticsHelper.logEvent("Request_File_Access")
                    val inflatedView = LayoutInflater.from(activity).inflate(R.layout.card_1, null as ViewGroup?)
                    val bottomSheetDialog = BottomSheetDialog(activity, 2132017482)
                    bottomSheetDialog.setContentView(inflatedView)
                    bottomSheetDialog.show()
                    // The sheet container is looked up only after show(), and is null-checked
                    // because the lookup can fail; the transparent background lets the inflated
                    // card's own background show.
                    val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(android.R.color.transparent)
                    }
                    // The container may be null here and is passed on as is, together with the
                    // dialog.
                    inflatedView.findViewById<View>(R.id.action).setOnClickListener(
                        MultiActionClickListener(activity, 0, bottomSheet, bottomSheetDialog))
                }
            }
        }
    }
}
