/*
 * Handles two buttons on the junk-done screen by kind. kind 0 closes the screen, but only while
 * icon1 is visible. Any other value closes CleanerActivity, opens ProcessActivity, records that
 * the cleaner has started and finishes this screen.
 */
package app.pag

import android.content.Intent
import android.view.View
import app.util2.AppUtils2
import com.privelor.launcherhsdprosdio.page.scan.CleanerActivity
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity
import com.blankj.utilcode.util.ActivityUtils

class ScanJunkClickListener2(
    private val activity: ScanJunkDoneActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                with(activity) {
                    if (binding.icon1.visibility == View.VISIBLE) {
                        finish()
                    }
                }
            }
            else -> {
                with(activity) {
                    // Closing CleanerActivity first keeps it out of the back stack behind
                    // ProcessActivity.
                    ActivityUtils.finishActivity(CleanerActivity::class.java)
                    startActivity(Intent(activity, ProcessActivity::class.java))
                    AppUtils2.cleanerStarted = true
                    finish()
                }
            }
        }
    }
}
