/*
 * Reacts to the end of animations on the scan result screen, picked by mode, and ignores start,
 * cancel and repeat. Mode 0 changes the top layout's collapse behaviour once it finishes. Any
 * other mode stops the rotation animation, reveals the result frame and resizes two sections;
 * promoted users then also get a rating dialog.
 */
package app.pag

import android.animation.Animator
import android.view.View
import app.pelbevan.databinding.ListScreenBinding
import app.ui.DialogHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessDoneActivity
import com.google.android.material.appbar.AppBarLayout

class ScanDoneAnimatorListener(
    val activity: ScanProcessDoneActivity,
    val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                if (!activity.isFinishing) {
                    // The flags are not changed once the activity is finishing.
                    val layoutParams = (activity.binding as ListScreenBinding).layout2.layoutParams as AppBarLayout.LayoutParams
                    // SCROLL | EXIT_UNTIL_COLLAPSED
                    layoutParams.scrollFlags = 3
                    (activity.binding as ListScreenBinding).layout2.layoutParams = layoutParams
                }
            }
            else -> {
                // The rotation is cancelled before the layout changes, so it stops when the result
                // appears.
                activity.rotateAnimator.cancel()
                (activity.binding as ListScreenBinding).frame.visibility = View.VISIBLE
                val llInfo = (activity.binding as ListScreenBinding).layout1
                // layout1 is animated to a height of 0.
                ScanProcessDoneActivity.animateHeight(activity, llInfo, 0)
                val listScreenBinding = activity.binding as ListScreenBinding
                // The target height is a third of the coordinator's current height, e.g. 1800 px
                // gives 600 px; it is read when the animation ends.
                ScanProcessDoneActivity.animateHeight(activity, listScreenBinding.layout3, listScreenBinding.coordinator.height / 3)
                
                // The dialog is stored on the activity, which holds it; non-promoted users get no
                // dialog.
                if (UserAttribution.isPromoteUser()) {
                    val dialog = DialogHelper.showRateDialog(activity)
                    activity.bottomSheetDialog = dialog
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
