/*
 * Handles clicks on help detail pages: kind 0 closes the page, kind 1 asks to make this app the
 * home app, kind 3 starts uninstalling this package, and kind 2 and every other kind open an email
 * draft to the app_mail address. The home request goes through the activity's
 * activityResultLauncher, so that launcher must already be initialised when a kind 1 click
 * arrives.
 */
package app.ui2

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import com.privelor.lib_manual.HelpDetailsActivity
import com.privelor.launcherhsdprosdio.R
import com.google.android.gms.internal.ads.b_2

class HelpDetailsClickListener(val activity: HelpDetailsActivity, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val activity = activity
        when (kind) {
            0 -> {
                HelpDetailsActivity.DEFAULT_TYPE.apply {
                    activity.finish()
                    return
                }
            }
            1 -> {
                HelpDetailsActivity.DEFAULT_TYPE.apply {
                    // Request the home role unless this app already is the default launcher
                    val intent = if (Build.VERSION.SDK_INT >= 29) {
                        // Resolving a MAIN/HOME intent with MATCH_DEFAULT_ONLY yields the current
                        // default launcher, so comparing its package with ours tells whether this
                        // app already holds the home slot.
                        val intent2 = Intent("android.intent.action.MAIN")
                        intent2.addCategory("android.intent.category.HOME")
                        val resolveActivity =
                            activity.packageManager.resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY)
                        // If no home activity resolves, the check is true only when packageName is
                        // null, so normally the code goes on to the role request.
                        var isMyLauncher = if (resolveActivity == null) {
                            activity.packageName == null
                        } else {
                            resolveActivity.activityInfo.packageName ==
                                    activity.packageName
                        }
                        if (isMyLauncher.not()) {
                            // On API 29 and above, when this app is not yet the home app, the
                            // intent comes from b_2.f given the RoleManager; otherwise the home
                            // settings screen is opened instead.
                            b_2.f(activity.getSystemService(RoleManager::class.java))
                        } else {
                            Intent("android.settings.HOME_SETTINGS")
                        }
                    } else {
                        Intent("android.settings.HOME_SETTINGS")
                    }
                    // The !! throws NullPointerException if the chosen intent is null.
                    activity.activityResultLauncher.launch(intent!!)
                    return
                }
            }
            2 -> {
                HelpDetailsActivity.DEFAULT_TYPE.apply {
                    val intent = Intent("android.intent.action.SENDTO")
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(
                        "android.intent.extra.EMAIL",
                        arrayOf<String?>(activity.getString(R.string.app_mail))
                    )
                    try {
                        activity.startActivity(intent)
                    } catch (unused: ActivityNotFoundException) {
                        Toast.makeText(activity, activity.getString(R.string.no_email_found), 0)
                            .show()
                    }
                    return
                }
            }
            3 -> {
                HelpDetailsActivity.DEFAULT_TYPE.apply {
                    val packageName = activity.packageName
                    // ACTION_DELETE with a package: URI for this app's own package asks the system
                    // to uninstall it, and FLAG_ACTIVITY_NEW_TASK starts that screen in its own
                    // task.
                    val intent = Intent("android.intent.action.DELETE")
                    intent.setData(Uri.parse("package:$packageName"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        activity.startActivity(intent)
                    } catch (unused: ActivityNotFoundException) {
                        // This message is a fixed literal rather than a string resource, so unlike
                        // no_email_found it does not follow the app's localisation.
                        Toast.makeText(activity, "无法打开卸载界面", 0).show()
                    }
                    return
                }
            }
            else -> {
                // Kind 2 and all unmatched kinds, 4 and above or negative, build the same email
                // draft.
                HelpDetailsActivity.DEFAULT_TYPE.apply {
                    val intent = Intent("android.intent.action.SENDTO")
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(
                        "android.intent.extra.EMAIL",
                        arrayOf<String?>(activity.getString(R.string.app_mail))
                    )
                    try {
                        activity.startActivity(intent)
                    } catch (unused: ActivityNotFoundException) {
                        Toast.makeText(activity, activity.getString(R.string.no_email_found), 0)
                            .show()
                    }
                    return
                }
            }
        }
    }
}
