package callback

import adshow.CloseListener
import app.util2.AppUtils2
import com.blankj.utilcode.util.SPUtils
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdActivity
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import home.HomeDesktopFragment

/**
 * Merged show/close callback on [target]:
 * 6: tells the CloseListener [target] when the ad closes;
 * 7: SplashAdActivity showing a splash ad: forwards to its pending listener, then clears it and finishes;
 * 8: opens the process screen of the HomeDesktopFragment [target];
 * 11: opens the cleaner from the LauncherActivity [target];
 * 13: after the process manager's interstitial: opens the process result with the stopped count, closing the ManageProcessActivity [target].
 */
class ClearActionCallback(@JvmField val target: Any?, @JvmField val kind: Int) : AdShowListener, CloseListener {
    override fun onDisplayed(adBase: AdBase) {
        if (kind == 7) SplashAdActivity.pendingListener?.onDisplayed(adBase)
    }

    override fun onClose(completed: Boolean, adBase: AdBase?) {
        when (kind) {
            6 -> (target as CloseListener).onClose()
            7 -> {
                val listener = SplashAdActivity.pendingListener
                SplashAdActivity.pendingAd = null
                SplashAdActivity.pendingListener = null
                (target as SplashAdActivity).finish()
                listener?.onClose(completed, adBase)
            }
            else -> onClose()
        }
    }

    override fun onClose() {
        when (kind) {
            8 -> (target as HomeDesktopFragment).openProcess()
            13 -> {
                val activity = target as com.privelor.launcherhsdprosdio.page.scan.ManageProcessActivity
                val intent = android.content.Intent(activity, com.privelor.launcherhsdprosdio.page.scan.ScanProcessDoneActivity::class.java)
                intent.putExtra("STOP_PROCESS_NUM", activity.totalStopped)
                activity.startActivity(intent)
                activity.finish()
            }
            11 -> {
                AppUtils2.openCleaner(target as LauncherActivity)
                SPUtils.getInstance().put("IS_SHOW_CLEANER_TIP", false)
            }
        }
    }
}
