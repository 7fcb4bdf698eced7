/*
 * Handles four main-screen buttons by mode: 0 closes the activity, 1 retries after an empty or
 * failed load, 2 opens a remotely configured page in a Custom Tab, and any other value switches
 * between the default and color theme views.
 */
package app.wallpaper4

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.app.pelbevan.MainActivity
import com.privelor.ad_library.libbase_admob.commo.FBVal

internal class MainClickListener(private val activity: MainActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        when (mode) {
            0 -> activity.finish()
            1 -> {
                // Retry undoes the empty state that ApplyDataCallback or NetworkFailureHandler
                // set, then triggers a refresh through the layout.
                activity.mainBinding.refreshLayout.visibility = View.VISIBLE
                activity.mainBinding.emptyView.visibility = View.GONE
                activity.mainBinding.refreshLayout.autoRefresh()
            }
            // FBVal supplies the "H5_Link" value and falls back to a fixed address when none is
            // set.
            2 -> CustomTabsIntent.Builder().build().launchUrl(
                activity, Uri.parse(
                    FBVal.getString("H5_Link", "https://www.google.com")
                )
            )
            else -> {
                // The flag is flipped first, and the icon and both views are then set from its new
                // value, so exactly one of defaultView and colorView is visible.
                activity.useColorTheme = !activity.useColorTheme
                activity.mainBinding.themeIcon.setImageResource(if (activity.useColorTheme) 2131231495 else 2131231494)
                activity.mainBinding.defaultView.visibility =
                        if (activity.useColorTheme) View.GONE else View.VISIBLE
                activity.mainBinding.colorView.visibility =
                        if (activity.useColorTheme) View.VISIBLE else View.GONE
            }
        }
    }
}
