/*
 * Holds launcher helpers for raising a view above its siblings, logging icon-click analytics,
 * launching an installed app by package name and opening the cleaner screen. The click log is
 * tagged by a stored main-page show count. The launch and cleaner paths also write shared flags,
 * AppConfig.isXYAppOpen and cleanerStarted, that other code can read.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import app.launcher.AppsManager
import app.model.AppInfo
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.scan.CleanerActivity
import com.blankj.utilcode.util.SPUtils
import config.AppConfig

object AppUtils2 {

    fun bringToFront(view: View) {
        // The view must be attached, because a null parent makes this cast throw.
        val parent = view.parent as ViewGroup
        parent.bringChildToFront(view)
        parent.requestLayout()
        parent.invalidate()

    }

    /**
     * openCleaner sets this to true, and nothing in this object resets it.
     */
    var cleanerStarted = false
    fun logIconClick(app: String, type: String) {

        Log.d("Click_ICON", "onClickIconBurialPoint#app : $app    type:$type")
        val showNum = SPUtils.getInstance().getInt("SP_Main_Page_Show_Num", 0)
        val params = ArrayMap<String, String>()
        // Only a stored count of exactly 1 is reported as First_Launch. A count of 0 (the default
        // when the key is unset), 2 or more is reported as After_Launch.
        if (showNum == 1) {
            params!!["Launch"] = "First_Launch"
        } else {
            params!!["Launch"] = "After_Launch"
        }
        params!!["Type"] = type
        params!!["App"] = app
        MyAnalyticsHelper.logEvent("Click_ICON", params!!)
    }
    fun startApp(context: Context, appInfo: AppInfo) {
        fun onStartAppActivity(packageName: String?) {
            Log.d("IntentUtils", "onStartAppActivity: $packageName")
            try {
                AppsManager.addRecentApp(appInfo.name)
                // A null packageName throws here and is caught below. Because addRecentApp has
                // already run, the app is still recorded as recent.
                val intent = context.packageManager.getLaunchIntentForPackage(packageName!!)
                context.startActivity(intent)
                AppConfig.isXYAppOpen = false
            } catch (e: java.lang.Exception) {
                Log.e("IntentUtils", "onStartAppActivity: No App $packageName")
            }
        }

        onStartAppActivity(appInfo.packageName)
    }

    fun openCleaner(context: Context) {
        context.startActivity(Intent(context, CleanerActivity::class.java).apply {
            putExtra(
                "JUNK_SIZE",
                -1L
            )
        })
        cleanerStarted = true
    }
}
