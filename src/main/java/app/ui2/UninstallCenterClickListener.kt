/*
 * Maps clicks on the uninstall-center screen to actions: kind 0 closes it and every other kind
 * opens HelpDetailsActivity with a TYPE extra chosen per kind. Kinds 1, 2 and 3 send TYPE 3, 2 and
 * 4, the same values the help-center listener sends for its kinds 5, 4 and 6; kind 4 sends 100 and
 * the rest send 101.
 */
package app.ui2

import android.content.Intent
import android.view.View
import com.privelor.lib_manual.HelpDetailsActivity
import com.privelor.lib_manual.UninstallCenterActivity

class UninstallCenterClickListener(
    val activity: UninstallCenterActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = activity
        when (kind) {
            0 -> {
                UninstallCenterActivity.DEFAULT_TYPE.apply {
                    // finish is called with no result set, returning to the screen that opened the
                    // uninstall center.
                    activity.finish()
                    return
                }
            }
            1 -> {
                UninstallCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 3)
                    activity.startActivity(intent)
                    return
                }
            }
            2 -> {
                UninstallCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 2)
                    activity.startActivity(intent)
                    return
                }
            }
            3 -> {
                UninstallCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 4)
                    activity.startActivity(intent)
                    return
                }
            }
            4 -> {
                UninstallCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    // TYPE 100 and 101 are sent only by this listener; the help-center listener
                    // sends values from 1 to 6.
                    intent.putExtra("TYPE", 100)
                    activity.startActivity(intent)
                    return
                }
            }
            else -> {
                // Kinds 5 and above, and negatives, all send TYPE 101.
                UninstallCenterActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, HelpDetailsActivity::class.java)
                    intent.putExtra("TYPE", 101)
                    activity.startActivity(intent)
                    return
                }
            }
        }
    }
}
