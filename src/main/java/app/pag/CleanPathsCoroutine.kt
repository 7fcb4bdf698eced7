/*
 * Deletes the files listed in the launching intent on the IO dispatcher, then starts the count
 * animator once deletion returns.
 */
package app.pag

import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanPathsCoroutine(private val activity: ScanJunkDoneActivity) {

    suspend fun clean() {
        // A missing extra leaves the list null, so nothing is deleted and the animator still
        // starts.
        val pathList = activity.intent.getStringExtra("NEED_CLEAN_PATH")?.split("&&")
        withContext(Dispatchers.IO) {
            DeleteFilesLambda(pathList).delete()
        }
        activity.countAnimator?.start()
    }
}
