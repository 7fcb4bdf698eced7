/*
 * Pads the view it is attached to so its content stays clear of the system bars. Every mode branch
 * does the same work, so mode has no effect on the result. Left, top and right padding come from
 * the system bar insets, the bottom from the navigation bar alone.
 */
package app.pag

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ScanWindowInsetsListener(val mode: Int) : OnApplyWindowInsetsListener {
    /**
     * Each call replaces the view's whole padding, so padding set elsewhere in the layout is
     * overwritten.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val bars = WindowInsetsCompat.Type.systemBars()
                val inset = insets.getInsets(bars)
                // The bottom is read separately so that only the navigation bar sets it.
                val inset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // For example, a 24 px status bar and a 48 px navigation bar give a top padding of
                // 24 and a bottom padding of 48.
                view.setPadding(inset.left, inset.top, inset.right, inset2.bottom)
            }

            // Same padding as mode 0.
            1 -> {
                val bars = WindowInsetsCompat.Type.systemBars()
                val inset = insets.getInsets(bars)
                val inset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(inset.left, inset.top, inset.right, inset2.bottom)
            }

            // Same padding as mode 0.
            2 -> {
                val bars = WindowInsetsCompat.Type.systemBars()
                val inset = insets.getInsets(bars)
                val inset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(inset.left, inset.top, inset.right, inset2.bottom)
            }

            // Same padding as mode 0.
            3 -> {
                val bars = WindowInsetsCompat.Type.systemBars()
                val inset = insets.getInsets(bars)
                val inset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(inset.left, inset.top, inset.right, inset2.bottom)
            }

            // Same padding as mode 0.
            4 -> {
                val bars = WindowInsetsCompat.Type.systemBars()
                val inset = insets.getInsets(bars)
                val inset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(inset.left, inset.top, inset.right, inset2.bottom)
            }

            // Same padding as mode 0.
            5 -> {
                val bars = WindowInsetsCompat.Type.systemBars()
                val inset = insets.getInsets(bars)
                val inset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(inset.left, inset.top, inset.right, inset2.bottom)
            }

            else -> {
                // Any other mode value pads the same way.
                val bars = WindowInsetsCompat.Type.systemBars()
                val inset = insets.getInsets(bars)
                val inset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(inset.left, inset.top, inset.right, inset2.bottom)
            }
        }
        // The insets are returned unchanged rather than consumed, so child views can still get
        // them.
        return insets
    }
}
