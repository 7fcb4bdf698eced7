/*
 * Handles clicks on RemindActivity views, and the mode picks the action. Mode 0 finds which
 * package answers the home intent and, if it is not this app, stores isDefaultLauncher and opens
 * the system home settings through the activity's result launcher. Any other mode opens
 * LauncherActivity and finishes the current activity.
 */
package app.onboarding

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.start.RemindActivity
import com.blankj.utilcode.util.SPUtils

class RemindClickListener(
    private val activity: RemindActivity,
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
                // If resolveActivity returns null, packageActive is null and so differs from this
                // app's package, which also leads to the home settings.
                val packageActive =
                    if (res == null) null
                    else res.activityInfo.packageName
                // If this app already answers the home intent, mode 0 does nothing.
                if (packageActive != activity.packageName
                ) {
                    SPUtils.getInstance().put("isDefaultLauncher", true)
                    activity.activityResultLauncher.launch(Intent(Settings.ACTION_HOME_SETTINGS))
                }
            }

            else -> {
                activity.startActivity(Intent(activity, LauncherActivity::class.java))
                activity.finish()
            }
        }
    }
}
