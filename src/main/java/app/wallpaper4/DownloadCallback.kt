/*
 * Handles the result of a preview download started from the sheet. It hides the loading view, then
 * calls DetailsActivity.applyWallpaper with the file path when the flag is false, or shows a toast
 * when it is true. It dismisses the sheet in every case.
 */
package app.wallpaper4

import android.view.View
import android.widget.Toast
import com.app.pelbevan.DetailsActivity

class DownloadCallback(val activity: DetailsActivity, val data: Map<String, Any>, val sheet: BottomSheetBindingFragment, val mode: Int) : (String, Boolean) -> Unit {

    override fun invoke(value1: String, value2: Boolean) {
        // Mode sets the third argument for applyWallpaper: mode 0 passes 1, mode 1 passes 0, and
        // any other mode passes null. The uuid is turned into text, so a missing key gives the
        // text "null".
        when (mode) {
            0 -> {
                activity.binding.loading.visibility = View.GONE
                if (!value2) {
                    DetailsActivity.applyWallpaper(activity, value1, 1, data["uuid"].toString() + "")
                } else {
                    Toast.makeText(activity, 2131952351, Toast.LENGTH_SHORT).show()
                }
                sheet.dismiss()
            }
            1 -> {
                activity.binding.loading.visibility = View.GONE
                if (!value2) {
                    DetailsActivity.applyWallpaper(activity, value1, 0, data["uuid"].toString() + "")
                } else {
                    Toast.makeText(activity, 2131952351, Toast.LENGTH_SHORT).show()
                }
                sheet.dismiss()
            }
            else -> {
                activity.binding.loading.visibility = View.GONE
                if (!value2) {
                    DetailsActivity.applyWallpaper(activity, value1, null, data["uuid"].toString() + "")
                } else {
                    Toast.makeText(activity, 2131952351, Toast.LENGTH_SHORT).show()
                }
                sheet.dismiss()
            }
        }
    }
}
