package app.ui

import android.app.AlertDialog
import android.view.View

class DialogButtonListener(
    val callback: (DialogAction) -> Unit,
    val dialog: AlertDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 reports the left button, any other mode the right one
        when (mode) {
            0 -> {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                callback(DialogAction.LEFT)
                dialog.dismiss()
            }

            else -> {
                callback(DialogAction.RIGHT)
                dialog.dismiss()
            }
        }
    }
}
