/*
 * Handles two buttons on the process-done screen by kind. kind 0 just closes the screen. Any other
 * value closes ProcessActivity, opens the cleaner through AppUtils2 and then closes this screen.
 */
package app.pag

import android.view.View
import app.util2.AppUtils2
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessDoneActivity
import com.blankj.utilcode.util.ActivityUtils

class ScanProcessClickListener(val activity: ScanProcessDoneActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {

                with(activity) {
                    finish()
                }
            }
            else -> {

                with(activity) {
                    ActivityUtils.finishActivity(ProcessActivity::class.java)
                    AppUtils2.openCleaner(this)
                    finish()
                }
            }
        }
    }
}
