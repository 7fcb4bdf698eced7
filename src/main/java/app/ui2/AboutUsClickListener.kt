/*
 * Handles clicks on the about-us screen, with kind, fixed at construction, choosing one action per
 * listener instance. Kind 0 closes the activity, kinds 1 and 2 open ProtocolActivity with TYPE
 * extra 0 or 1, and any other kind opens UninstallCenterActivity. Each branch returns right after
 * its action, so one click triggers exactly one navigation.
 */
package app.ui2

import android.content.Intent
import android.view.View
import com.privelor.lib_manual.AboutUsActivity
import com.privelor.lib_manual.ProtocolActivity
import com.privelor.lib_manual.UninstallCenterActivity

class AboutUsClickListener(val activity: AboutUsActivity, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val activity = activity
        when (kind) {
            0 -> {
                AboutUsActivity.DEFAULT_TYPE.apply {
                    // finish is called without setResult, so the caller gets no result data back
                    // from this screen.
                    activity.finish()
                    return
                }
            }
            1 -> {
                AboutUsActivity.DEFAULT_TYPE.apply {
                    // Kinds 1 and 2 share this target and differ only in the TYPE value, 0 versus
                    // 1.
                    val intent = Intent(activity, ProtocolActivity::class.java)
                    intent.putExtra("TYPE", 0)
                    activity.startActivity(intent)
                    return
                }
            }
            2 -> {
                AboutUsActivity.DEFAULT_TYPE.apply {
                    val intent = Intent(activity, ProtocolActivity::class.java)
                    intent.putExtra("TYPE", 1)
                    activity.startActivity(intent)
                    return
                }
            }
            else -> {
                // Any kind outside 0 to 2, negatives included, lands here and opens the uninstall
                // center with no extras.
                AboutUsActivity.DEFAULT_TYPE.apply {
                    activity.startActivity(
                        Intent(
                            activity,
                            UninstallCenterActivity::class.java
                        )
                    )
                    return
                }
            }
        }
    }
}
