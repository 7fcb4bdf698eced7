/*
 * Chains the scan animations. Once the first PAG view ends after a start has been seen, the screen
 * shows the completed text and plays a second PAG file, whose end is handled by
 * ProcessCompleteListener. The shared flag is set on start and cleared on cancel, so an end that
 * follows a cancel does nothing.
 */
package app.pag

import android.view.View
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessActivity
import kotlin.jvm.internal.Ref
import org.libpag.PAGFile
import org.libpag.PAGView

class ProcessAnimationListener(
    private val started: Ref.BooleanRef,
    private val activity: ScanProcessActivity
) : PAGView.PAGViewListener {
    override fun onAnimationEnd(p0: PAGView?) {
        if (started.element) {
            activity.binding.text.text = activity.getString(R.string.scan_completed)
            activity.binding.animation.visibility = View.INVISIBLE
            // Detaching here stops a later end of pagView1 from loading and playing the completion
            // file again.
            activity.binding.pagView1.removeListener(this)
            val bgPAGFile: PAGFile =
                PAGFile.Load(activity.assets, "pag_can_process_complete.pag")
            activity.binding.pagView2.setComposition(bgPAGFile)
            activity.binding.pagView2.play()
            activity.binding.pagView2.addListener(ProcessCompleteListener(activity))

        }
    }

    override fun onAnimationCancel(p0: PAGView?) {

        started.element = false
    }

    override fun onAnimationRepeat(p0: PAGView?) {
    }

    override fun onAnimationStart(p0: PAGView?) {
        started.element = true
    }
}
