/*
 * Click listener shared by three kinds of rows; kind decides how activity and owner are cast and
 * what the click changes. Language rows store the row index and a language code on Loading.
 * Category rows set MainActivity's categoryIndex and useColorTheme flag, scroll the wallpaper list
 * to the top, refresh both category lists and start a reload. A kind that does not match the
 * activity or owner type throws ClassCastException.
 */
package app.wallpaper4

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.pelbevan.Loading
import com.app.pelbevan.MainActivity

// kind 0: language row, 1: canvas category row, else: theme category row
class SelectionClickListener(
    private val activity: AppCompatActivity,
    private val position: Int,
    private val owner: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val loading = activity as Loading
                val adapter = owner as LanguageAdapter
                loading.selectedIndex = position
                // The position maps to a code, e.g. 3 gives "ru"; 0 and any position above 7 give
                // "en".
                loading.languageCode =
                    when (position) {
                        1 -> "ja"
                        2 -> "ko"
                        3 -> "ru"
                        4 -> "es"
                        5 -> "pt"
                        6 -> "zh"
                        7 -> "ar"
                        else -> "en"
                    }
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val mainActivity = activity as MainActivity
                val adapter = owner as CanvasAdapter
                // The branch also runs for the same index when the theme list was active. For
                // example, with categoryIndex 2 and useColorTheme false, tapping canvas row 2
                // still switches modes.
                if (mainActivity.categoryIndex != position || !mainActivity.useColorTheme) {
                    mainActivity.useColorTheme = true
                    mainActivity.mainBinding.wallpaperList.scrollToPosition(0)
                    mainActivity.categoryIndex = position
                    adapter.notifyDataSetChanged()
                    // The theme list is redrawn as well, so its rows reflect the new categoryIndex
                    // and flag.
                    mainActivity.mainBinding.themeList.adapter?.notifyDataSetChanged()
                    mainActivity.mainBinding.refreshView.autoRefresh()
                }
            }
            else -> {
                val mainActivity = activity as MainActivity
                val adapter = owner as ThemeListAdapter
                // This mirrors the canvas case: it acts unless this same theme row is already the
                // active one.
                if (mainActivity.categoryIndex != position || mainActivity.useColorTheme) {
                    mainActivity.mainBinding.wallpaperList.scrollToPosition(0)
                    mainActivity.categoryIndex = position
                    mainActivity.useColorTheme = false
                    mainActivity.mainBinding.refreshView.autoRefresh()
                    adapter.notifyDataSetChanged()
                    mainActivity.mainBinding.canvasList.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
