package app.wallpaper4

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The VIP dialog's close icon (mode 0) and cancel text (mode 1); both dismiss the dialog, whose
 * dismiss listener stops the countdown.
 */
internal class DialogButtonListener(private val dialog: AlertDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
