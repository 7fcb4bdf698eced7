/*
 * Builds two dialogs from inflated layouts: a centered confirm dialog whose two text buttons
 * report a DialogAction through DialogButtonListener, and a one-time rating bottom sheet.
 * showRateDialog first checks the "IS_SCORE" preference and sets it right after showing the sheet.
 * It then hands the sheet to its helpers: the next button goes to RatingDialogClickListener in
 * mode 0, the close view to DialogClickListener, and the rating view's star callback to a
 * ChunkedMediaDownloader.
 */
package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.media.ChunkedMediaDownloader
import app.media.DialogClickListener

import com.privelor.launcherhsdprosdio.R
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.view.RatingView
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

object DialogHelper {

    fun showConfirmDialog(
        activity: Activity,
        iconRes: Int,
        message: String,
        leftText: String,
        rightText: String,
        callback: (DialogAction) -> Unit
    ) {
        // Inflated with a null parent, so the layout's root params only take effect once the
        // dialog hosts the view.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        val dialog = builder.create()
        // The window calls use ?. and are skipped if there is no window; the fully transparent
        // decor background leaves only the inflated layout visible.
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.decorView?.setBackgroundColor(Color.parseColor("#00000000"))
        val ivIcon = dialogView.findViewById<ImageView>(R.id.iv_icon)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvLeft = dialogView.findViewById<TextView>(R.id.tv_left)
        val tvRight = dialogView.findViewById<TextView>(R.id.tv_right)
        ivIcon.setImageResource(iconRes)
        tvTitle.text = message
        tvLeft.text = leftText
        // Mode 0 makes the listener report DialogAction.LEFT; the callback runs before the dialog
        // is dismissed.
        tvLeft.setOnClickListener(
            DialogButtonListener(
                callback,
                dialog,
                0
            )
        )
        tvRight.text = rightText
        // Mode 1 falls into the listener's else branch, so this button reports DialogAction.RIGHT.
        tvRight.setOnClickListener(
            DialogButtonListener(
                callback,
                dialog,
                1
            )
        )
        dialog.show()
    }


    // Shown only once; returns null when the user has already been asked
    fun showRateDialog(activity: Activity): BottomSheetDialog? {
        // The key defaults to false, so the first call on a fresh install proceeds past this
        // check.
        if (SPUtils.getInstance().getBoolean("IS_SCORE", false)) {
            return null
        }
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        dialog.setContentView(dialogView)
        dialog.show()
        // The flag is written after show and before any user action, so closing the sheet without
        // rating still blocks later prompts.
        SPUtils.getInstance().put("IS_SCORE", true)
        MyAnalyticsHelper.logEvent("Rate_Us")

        // Looks up the material bottom-sheet container by its library id; it may be null, so
        // clearing its background to transparent is skipped then.
        val bottomSheet =
            dialog.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)

        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val ivIcon = dialogView.findViewById<GifImageView>(R.id.iv_gif)
        val dialogClose = dialogView.findViewById<View>(R.id.dialog_close)
        val ratingView = dialogView.findViewById<RatingView>(R.id.ratingView)
        val btnNext = dialogView.findViewById<TextView>(R.id.btn_next)

        // In mode 0 this listener reads ratingView, uses btnNext only for its context, and
        // dismisses the sheet afterwards.
        btnNext.setOnClickListener(
            RatingDialogClickListener(
                0,
                ratingView,
                activity,
                btnNext,
                dialog
            )
        )
        dialogClose.setOnClickListener(DialogClickListener(dialog, 13))

        // The GIF is decoded from the drawable resource and must be started explicitly to animate.
        val gifDrawable = GifDrawable(activity.resources, R.drawable.gif_rating)
        ivIcon.setImageDrawable(gifDrawable)
        gifDrawable.start()
        // Star-count changes from ratingView are delivered to this object, built with 7 plus the
        // next button, content text and GIF view.
        ratingView.setStarNumCallback(
            ChunkedMediaDownloader(
                7,
                btnNext,
                activity,
                tvContent,
                ivIcon
            )
        )
        // The null result comes only from the early return above.
        return dialog
    }
}
