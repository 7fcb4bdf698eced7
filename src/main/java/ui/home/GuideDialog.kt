package ui.home

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.privelor.launcherhsdprosdio.R

/** Told when the user goes on from the guide dialog. */
fun interface OnGuideClickListener {
    fun onClickNext()
}

/** The app drawer's edit guide: how to change the desktop's apps; Next calls [listener]. */
fun showGuideDialog(context: Context, listener: OnGuideClickListener) {
    AlertDialog.Builder(context)
        .setMessage(R.string.home_edit_guide)
        .setPositiveButton(R.string.home_edit_guide_next) { _, _ -> listener.onClickNext() }
        .show()
}
