/*
 * Mode 0 handles the rating sheet's next button: it logs the click, then toasts or opens the store
 * listing based on the star count, and dismisses the sheet. Any other mode passes the four
 * constructor values and the clicked view to s_2.a. The fields are typed Any and cast per branch,
 * so their meaning depends on mode.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.privelor.launcherhsdprosdio.R
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.view.RatingView
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.ui.q
import io.bidmachine.media3.ui.s_2

class RatingDialogClickListener(
    val mode: Int,
    val target: Any,
    val host: Any,
    val label: Any,
    val dialog: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The threshold is 4: a rating of 3 shows the toast, while 4 or 5 opens the store.
                val ratingView = target as RatingView
                val activity = host as Activity
                val bsd = dialog as BottomSheetDialog

                MyAnalyticsHelper.logEvent("Rate_Click")
                // Low ratings only show a toast, higher ones open the store page
                if (ratingView.rating < 4) {
                    // label is used only for its context to look up the string.
                    val textView = label as TextView
                    Toast
                        .makeText(
                            activity,
                            textView.context.getString(R.string.rateless4),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                } else {
                    try {
                        // The market intent is pinned to the Play Store package; if that app is
                        // absent, startActivity throws ActivityNotFoundException and the web URL
                        // is opened instead.
                        val uri: Uri = Uri.parse("market://details?id=${activity.packageName}")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        goToMarket.setPackage("com.android.vending")
                        activity.startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        val uri =
                            "https://play.google.com/store/apps/details?id=${activity.packageName}"
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    }
                }
                // Runs on both paths, so the sheet closes after the toast as well.
                bsd.dismiss()
            }

            else -> {
                val source = target as s_2
                val player = host as Player
                val trackGroup = label as TrackGroup
                val selection = dialog as q
                // This is the only branch that uses the clicked view.
                s_2.a(source, player, trackGroup, selection, view)
            }
        }
    }
}
