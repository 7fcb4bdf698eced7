/*
 * Handles clicks on StartActivity views, and the mode picks the action. Mode 0 checks whether this
 * app answers the home intent. If it does not, the listener stores isDefaultLauncher and opens the
 * system home settings; if it does, it opens LauncherActivity and finishes. Mode 0 may then run
 * deferred app initialization, and it always records that a start-up has happened. Mode 1 opens
 * ProtocolActivity with TYPE 0, and any other mode opens it with TYPE 1.
 */
package app.onboarding

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.start.StartActivity
import com.privelor.lib_manual.ProtocolActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.privelor.launcherhsdprosdio.App

class StartClickListener(
    private val activity: StartActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                val res: ResolveInfo? = activity.packageManager.resolveActivity(
                    intent, PackageManager.MATCH_DEFAULT_ONLY
                )
                val packageActive =
                    if (res == null) null
                    else res.activityInfo.packageName
                if (packageActive != activity.packageName
                ) {
                    SPUtils.getInstance().put("isDefaultLauncher", true)
                    activity.activityResultLauncher.launch(Intent(Settings.ACTION_HOME_SETTINGS))
                } else {
                    val finalMainIntent: Intent =
                        Intent(activity, LauncherActivity::class.java)
                    activity.startActivity(finalMainIntent)
                    activity.finish()
                }
                // initByAppOpen runs only when the FBVal value Adjust_After_Init is exactly 1 and
                // NOT_THE_FIRST_START_UP has not been set yet. A missing value reads as -1, so the
                // call is skipped.
                if (FBVal.getLong("Adjust_After_Init", -1L) == 1L) {
                    if (!SPStaticUtils.getBoolean("NOT_THE_FIRST_START_UP", false)) {
                        App.instance.initByAppOpen()
                    }
                }
                // Because the flag is written after the check, initByAppOpen runs at most on the
                // first mode-0 click. The flag is written on both branches, including when the
                // user is only sent to settings.
                SPStaticUtils.put("NOT_THE_FIRST_START_UP", true)
            }
            1 -> {
                activity.startActivity(Intent(activity, ProtocolActivity::class.java).apply {
                    putExtra("TYPE", 0)
                })
            }
            else -> {
                activity.startActivity(Intent(activity, ProtocolActivity::class.java).apply {
                    putExtra("TYPE", 1)
                })
            }
        }
    }
}
