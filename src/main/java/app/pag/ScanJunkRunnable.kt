/*
 * Finishes the scan as a chain of Runnable steps chosen by step. Values 1 to 3 each slide in one
 * card. Any other nonzero value slides in topBar and posts step 0 after 500 ms. Step 0 hides the
 * footer and headers and fills the result adapters.
 */
package app.pag

import android.view.View
import app.pelbevan.databinding.MainBinding
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity

class ScanJunkRunnable(
    private val activity: ScanJunkActivity,
    private val step: Int,
) : Runnable {


    override fun run() {
        when (step) {
            // Step 0: all slides complete → hide the scan overlays and fill the result lists
            0 -> {
                activity.isScanMode = false
                (activity.binding as MainBinding).bodyList.footer.visibility = View.GONE
                (activity.binding as MainBinding).sectionA.header.visibility = View.GONE
                (activity.binding as MainBinding).sectionB.header.visibility = View.GONE
                (activity.binding as MainBinding).topBar.header.visibility = View.GONE
                // ScanJunkLoader sets isAnimating to true before calling advanceScan, so on that
                // path initView is skipped here.
                if (!activity.isAnimating) activity.initView()
                // Clearing before addAll stops a repeated step 0 from duplicating rows, because
                // the adapters are refilled from the activity's current lists.
                activity.mediaAdapter?.items?.clear()
                activity.mediaAdapter?.items?.addAll(activity.residualItems)
                activity.trashAdapter?.items?.clear()
                activity.trashAdapter?.items?.addAll(activity.junkItems)
                MyAnalyticsHelper.logEvent("Scan_Trash_Finish")
                activity.refreshTotals()
            }

            // Step 1: slide-in bodyList
            1 -> {
                activity.slideIn((activity.binding as MainBinding).bodyList.root)
            }

            // Step 2: slide-in sectionA
            2 -> {
                activity.slideIn((activity.binding as MainBinding).sectionA.root)
            }

            // Step 3: slide-in sectionB
            3 -> {
                activity.slideIn((activity.binding as MainBinding).sectionB.root)
            }

            // Step 4 (topBar done): slide-in topBar then delay before finishing
            else -> {
                // The delayed step 0 is posted on topBar's view, so it runs 500 ms after this
                // slide-in starts.
                activity.slideIn((activity.binding as MainBinding).topBar.root)
                (activity.binding as MainBinding).topBar.root
                    .postDelayed(ScanJunkRunnable(activity, 0), 500)
            }
        }
    }

}
