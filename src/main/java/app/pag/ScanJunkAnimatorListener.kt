/*
 * Reacts to the end of the junk-done screen's animators, with kind selecting the case. kind 0
 * makes the top section collapsible and kind 2 starts the glow. kind 1, or any other value, leaves
 * the scanning state by stopping the rotation, revealing the frame and resizing two layouts.
 * Start, cancel and repeat do nothing for any kind.
 */
package app.pag

import android.animation.Animator
import android.util.Log
import android.view.View
import app.ui.DialogHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity
import com.google.android.material.appbar.AppBarLayout

class ScanJunkAnimatorListener(
    private val activity: ScanJunkDoneActivity,
    val kind: Int
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        when (kind) {
            0 -> {
            }
            1 -> {

            }
        }
    }


    override fun onAnimationEnd(p0: Animator) {
        when (kind) {
            0 -> {
                if (activity.isFinishing.not()) {
                    // With SCROLL, layout2 scrolls away with the content, and EXIT_UNTIL_COLLAPSED
                    // stops it at its minimum height; the params must be reassigned to take
                    // effect.
                    val params = activity.binding.layout2.layoutParams as AppBarLayout.LayoutParams
                    params.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    activity.binding.layout2.layoutParams = params }
            }
            // The freed-size count has reached 0; skipped when it ends by being cancelled on destroy.
            2 -> if (activity.isDestroyed.not()) activity.startGlowAnimation()
            else -> {
                Log.d(activity.tag, "onAnimationEnd: ")
                activity.rotateAnimator.cancel()
                activity.binding.frame.visibility = View.VISIBLE
                // layout1 animates down to height 0, while layout3 grows to a third of the
                // coordinator, for example 600 for a coordinator 1800 pixels tall.
                ScanJunkDoneActivity.animateViewHeight(activity, activity.binding.layout1, 0)
                ScanJunkDoneActivity.animateViewHeight(activity,
                    activity.binding.layout3,
                    activity.binding.coordinator.height / 3
                )
                // The rate dialog is shown only to promoted users, and the returned sheet is kept
                // on the activity.
                if (UserAttribution.isPromoteUser()) {
                    activity.bottomSheetDialog = DialogHelper.showRateDialog(activity)
                }
            }
        }
    }


    override fun onAnimationCancel(p0: Animator) {
        when (kind) {
            0 -> {
            }
            1 -> {

            }
        }
    }

    override fun onAnimationRepeat(p0: Animator) {
        when (kind) {
            0 -> {
            }
            1 -> {

            }
        }
    }
}
