/*
 * Drives a view's layout height from an Int-valued animator, applying the current value on every
 * frame.
 */
package app.pag

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdater(
    private val view: View,
    val kind: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val intValue = animation.animatedValue as Int
                // Reassigning layoutParams, rather than only changing them in place, makes the
                // view request a fresh layout.
                view.layoutParams = view.layoutParams.also { it.height = intValue }
            }
            else -> {
                val b = animation.animatedValue as Int

                view.layoutParams = view.layoutParams.also {
                    it.height = b
                }
            }
        }
    }
}
