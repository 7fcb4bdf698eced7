/*
 * Handles the scan screen's exit dialog: only a LEFT action logs an analytics event and finishes
 * the activity, and kind picks the event name, with 0 for the scanning stage and any other value
 * for the cleaning stage.
 */
package app.pag

import app.ui.DialogAction
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity

class ScanExitListener(
    private val activity: ScanJunkActivity,
    private val kind: Int,
) : (DialogAction) -> Unit {

    override fun invoke(data: DialogAction) {
        when (kind) {
            0 -> {
                if (data === DialogAction.LEFT) {
                    MyAnalyticsHelper.logEvent("Scan_Trash_Exit_Click")
                    activity.finish()
                }
            }
            else -> {
                if (data === DialogAction.LEFT) {
                    MyAnalyticsHelper.logEvent("Clean_Trash_Exit_Click")
                    activity.finish()
                }
            }
        }
    }

}
