/*
 * Drives the buttons of the Loading onboarding pager by mode. Mode 0 advances one page. Mode 1
 * also advances, but first adjusts the next button and the secondary view, and from page 3 it
 * opens MainActivity. Any other mode saves and applies the chosen language. Page state lives in
 * loading.binding.viewPager, and the language choice lives in loading.selectedIndex and
 * languageCode.
 */
package app.wallpaper4

import android.content.Intent
import android.view.View
import com.app.pelbevan.Loading
import com.app.pelbevan.MainActivity
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

internal class LoadingNavClickListener(private val loading: Loading, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val loading = loading
        when (mode) {
            0 -> loading.binding.viewPager.setCurrentItem(loading.binding.viewPager.currentItem + 1, true)
            1 -> {
                // From page 3 the activity starts MainActivity, stores "banner" as "true" and
                // finishes. The checks below and the final setCurrentItem still run after that.
                if (loading.binding.viewPager.currentItem == 3) {
                    loading.startActivity(
                        Intent(
                            loading,
                            MainActivity::class.java
                        )
                    )
                    CacheDoubleUtils.getInstance().put("banner", "true")
                    loading.finish()
                }
                // These button changes match what PageChangeListener applies when page 2 is
                // selected. They are set just before the move from page 1 to page 2, and the
                // page-2 check below likewise matches page 3.
                if (loading.binding.viewPager.currentItem == 1) {
                    loading.binding.nextButton.visibility = View.GONE
                    loading.binding.nextButton.text = loading.getString(2131952371)
                    loading.binding.secondaryView.visibility = View.VISIBLE
                }
                if (loading.binding.viewPager.currentItem == 2) {
                    loading.binding.nextButton.visibility = View.VISIBLE
                    loading.binding.secondaryView.visibility = View.GONE
                }
                loading.binding.viewPager.setCurrentItem(loading.binding.viewPager.currentItem + 1, true)
            }
            else -> {
                // The language is saved and applied only when selectedIndex is non-negative, a
                // value LoadingItemClickListener sets on a tap.
                if (loading.selectedIndex >= 0) {
                    CacheDoubleUtils.getInstance().put("language", loading.languageCode)
                    LanguageUtils.applyLanguage(Locale(loading.languageCode), true)
                }
            }
        }
    }
}
