/*
 * Handles clicks on the three sheet options. Each one shows the loading view, then downloads the
 * item's preview_img URL as a .webp file through Utli.getFile and passes the result to a
 * DownloadCallback with the same mode.
 */
package app.wallpaper4

import android.view.View
import com.app.pelbevan.DetailsActivity
import com.app.pelbevan.Utli

class SheetClickListener(val activity: DetailsActivity, val data: Map<String, Any>, val sheet: BottomSheetBindingFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The string template turns a missing preview_img into the text "null" instead of
                // failing.
                val previewUrl = "${data["preview_img"]}"
                activity.binding.loading.visibility = View.VISIBLE
                Utli.getFile(previewUrl, ".webp", DownloadCallback(activity, data, sheet, 0))
            }
            1 -> {
                val previewUrl = "${data["preview_img"]}"
                activity.binding.loading.visibility = View.VISIBLE
                Utli.getFile(previewUrl, ".webp", DownloadCallback(activity, data, sheet, 1))
            }
            else -> {
                val previewUrl = "${data["preview_img"]}"
                activity.binding.loading.visibility = View.VISIBLE
                Utli.getFile(previewUrl, ".webp", DownloadCallback(activity, data, sheet, 2))
            }
        }
    }
}
