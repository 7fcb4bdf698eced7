/*
 * Sets the Loading pager's next button and secondary view for whichever page becomes selected,
 * whether by a swipe or by setCurrentItem from LoadingNavClickListener. Page 2 hides the button
 * and shows the secondary view, page 3 brings the button back, and pages 0 and 1 show it with a
 * different label.
 */
package app.wallpaper4

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.app.pelbevan.Loading

internal class PageChangeListener(private val loading: Loading) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val loading = loading
        if (position == 2) {
            loading.binding.nextButton.visibility = View.GONE
            loading.binding.nextButton.text = loading.getString(2131952371)
            loading.binding.secondaryView.visibility = View.VISIBLE
        }
        // Page 3 keeps the label set on page 2, because only visibility changes here.
        if (position == 3) {
            loading.binding.nextButton.visibility = View.VISIBLE
            loading.binding.secondaryView.visibility = View.GONE
        }
        if (position == 1) {
            loading.binding.nextButton.visibility = View.VISIBLE
            loading.binding.nextButton.text = loading.getString(2131952317)

            loading.binding.secondaryView.visibility = View.GONE
        }
        if (position == 0) {
            loading.binding.nextButton.visibility = View.VISIBLE
            loading.binding.nextButton.text = loading.getString(2131952317)

            loading.binding.secondaryView.visibility = View.GONE
        }
    }
}
