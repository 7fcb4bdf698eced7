/*
 * Sets the preview's bitmap as the wallpaper in steps chosen by taskId. Step 0 hands step 1 to the
 * owner's executor. Step 1 sets the wallpaper on that executor and then posts step 2 to the
 * owner's main handler. Any other id posts the activity's timeout runnable on the activity's own
 * handler.
 */
package wallpaper

import android.app.WallpaperManager
import app.bridge.MultiSdkManager
import com.privelor.launcherhsdprosdio.page.wallpaper.PreviewActivity
import com.blankj.utilcode.util.SPUtils
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class WallpaperTask(val owner: MultiSdkManager, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // holder must be a non-null ExecutorService: if it is null, !! throws, and if it
                // is another type, the cast throws.
                val executor: Executor = (owner.holder as ExecutorService?)!!
                executor.execute(WallpaperTask(owner, 1))
            }
            1 -> {
                val previewActivity = owner.store as PreviewActivity
                val bitmap = previewActivity.wallpaperBitmap
                // With no bitmap nothing is set, but step 2 is still posted, so the timeout
                // runnable runs in either case.
                if (bitmap != null) {
                    // The re-download flag is cleared before the wallpaper is set, so it stays
                    // false even if setBitmap then fails.
                    SPUtils.getInstance().put("re-download", false)
                    try {
                        val wallpaperManager =
                            WallpaperManager.getInstance(previewActivity)
                        val currentUrl = previewActivity.currentUrl
                        // A currentUrl equal to homeScreenKey sets only the system wallpaper, and
                        // one equal to lockScreenKey sets only the lock screen. Any other value
                        // uses the call without a flag.
                        when (currentUrl) {
                            previewActivity.homeScreenKey -> wallpaperManager.setBitmap(
                                bitmap,
                                null,
                                true,
                                WallpaperManager.FLAG_SYSTEM
                            )
                            previewActivity.lockScreenKey -> wallpaperManager.setBitmap(
                                bitmap,
                                null,
                                true,
                                WallpaperManager.FLAG_LOCK
                            )
                            else -> wallpaperManager.setBitmap(bitmap, null, true)
                        }
                    } catch (e: Exception) {
                        // A failure is only printed, and the flow still continues to post step 2.
                        e.printStackTrace()
                    }
                }
                owner.mainHandler.post(WallpaperTask(owner, 2))
            }
            else -> {
                val previewActivity = owner.store as PreviewActivity
                previewActivity.mainHandler.post(previewActivity.timeoutRunnable)
            }
        }
    }
}
