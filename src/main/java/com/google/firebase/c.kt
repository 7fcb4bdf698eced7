/*
 * Pads the view it is set on by the system-bar insets for the single kind handled. Any other kind
 * leaves the view's padding unchanged.
 */
package com.google.firebase

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.privelor.launcherhsdprosdio.page.start.LanguageActivity

/** The app's insets lambdas; kind 28: LanguageActivity's root, padded by the system bars. */
class c(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            28 -> {
                LanguageActivity.DEFAULT_COUNT.run {
                    val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                }
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return compat
    }
}
