package com.google.android.material.internal

import android.animation.ValueAnimator
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import java.util.Locale

/**
 * Merged animator update listener (app code under an SDK-named package), [kind] selects the case:
 * 1: the junk scan's result size: tints the size and unit with the animated colour and counts the
 * size up from 0 to the number part [arg] of the formatted total (ScanJunkActivity [target]).
 */
class a_2(@JvmField val target: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                val activity = target as ScanJunkActivity
                val binding = activity.binding
                val color = animation.animatedValue as Int
                binding.text4.setTextColor(color)
                binding.text5.setTextColor(color)
                val end = (arg as String).replace(",", "").toFloatOrNull() ?: return
                binding.text4.text = String.format(Locale.US, "%.1f", end * animation.animatedFraction)
            }
        }
    }
}
