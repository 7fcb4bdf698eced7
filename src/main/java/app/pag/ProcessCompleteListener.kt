/*
 * Reacts only to the end of the completion animation. It logs the finish event, opens
 * ManageProcessActivity and finishes the scan screen, so back navigation does not return to it.
 * Start, cancel and repeat are ignored.
 */
package app.pag

import android.content.Intent
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.scan.ManageProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessActivity
import org.libpag.PAGView

class ProcessCompleteListener(private val activity: ScanProcessActivity) : PAGView.PAGViewListener {
    override fun onAnimationStart(p0: PAGView?) {
    }

    override fun onAnimationEnd(p0: PAGView?) {
        MyAnalyticsHelper.logEvent("Scan_Process_Finish")
        activity.startActivity(Intent(activity, ManageProcessActivity::class.java))
        activity.finish()

    }

    override fun onAnimationCancel(p0: PAGView?) {
    }

    override fun onAnimationRepeat(p0: PAGView?) {
    }
}
