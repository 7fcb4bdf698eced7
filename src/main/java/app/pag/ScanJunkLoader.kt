/*
 * Runs ScanFilesLoader on Dispatchers.IO, then, back on the caller's context, marks the activity
 * as animating and passes the whole file list to advanceScan.
 */
package app.pag

import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanJunkLoader(
    private val activity: ScanJunkActivity,
) {

    suspend fun load() {
        // Run the file system scan on Dispatchers.IO
        val list = withContext(Dispatchers.IO) {
            ScanFilesLoader(activity).load()
        }
        activity.isAnimating = true
        activity.advanceScan(list)
    }

}
