/*
 * Routes clicks on the help-center screen, with kind choosing between closing the screen, opening
 * help detail pages, the protocol screen, the uninstall center, or an email draft. Kinds 3 to 6
 * open HelpDetailsActivity with TYPE 1 to 4, kinds 8 and 9 with TYPE 5 and 6, kind 0 opens
 * ProtocolActivity with TYPE 1 and the default branch with TYPE 0. Each branch returns after its
 * single action.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.privelor.lib_manual.HelpCenterActivity
import com.privelor.lib_manual.HelpDetailsActivity
import com.privelor.lib_manual.ProtocolActivity
import com.privelor.launcherhsdprosdio.R
import com.privelor.lib_manual.UninstallCenterActivity

class HelpCenterClickListener(val activity: HelpCenterActivity, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val activity = activity
        when (kind) {
            0 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, ProtocolActivity::class.java)
                    intent.putExtra("TYPE", 1)
                    activity.startActivity(intent)
                    return
                }
            }
            1 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and
                    // the recipient goes into EXTRA_EMAIL as a one-element array because that
                    // extra expects a String array.
                    val intent = Intent("android.intent.action.SENDTO")
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(
                        "android.intent.extra.EMAIL",
                        arrayOf<String?>(activity.getString(R.string.app_mail))
                    )
                    // Without this catch, a device with no email app would crash on the click;
                    // instead a toast with duration 0, which is Toast.LENGTH_SHORT, shows the
                    // no_email_found string.
                    try {
                        activity.startActivity(intent)
                    } catch (unused: ActivityNotFoundException) {
                        Toast.makeText(activity, activity.getString(R.string.no_email_found), 0)
                            .show()
                    }
                    return
                }
            }
            2 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    // finish is called with no result set, returning the user to whatever screen
                    // started this one.
                    activity.finish()
                    return
                }
            }
            3 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    // Kinds 3, 4, 5, 6, 8 and 9 differ only in the TYPE value they send, running 1
                    // through 6 in that order.
                    intent.putExtra("TYPE", 1)
                    activity.startActivity(intent)
                    return
                }
            }
            4 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 2)
                    activity.startActivity(intent)
                    return
                }
            }
            5 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 3)
                    activity.startActivity(intent)
                    return
                }
            }
            6 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 4)
                    activity.startActivity(intent)
                    return
                }
            }
            7 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    // Opens the uninstall center with no extras, the same as the about-us
                    // listener's default branch.
                    activity.startActivity(
                        Intent(
                            activity,
                            UninstallCenterActivity::class.java
                        )
                    )
                    return
                }
            }
            8 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 5)
                    activity.startActivity(intent)
                    return
                }
            }
            9 -> {
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 6)
                    activity.startActivity(intent)
                    return
                }
            }
            else -> {
                // Reached by kind 10 and above and by negatives; it opens ProtocolActivity with
                // TYPE 0, the same target the about-us listener uses for its kind 1.
                HelpCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, ProtocolActivity::class.java)
                    intent.putExtra("TYPE", 0)
                    activity.startActivity(intent)
                    return
                }
            }
        }
    }
}
