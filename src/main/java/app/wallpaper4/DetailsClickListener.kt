/*
 * Handles clicks on the wallpaper details screen in one of two modes, chosen by which public
 * constructor built the listener. Mode 0 hides the guide overlay and logs a detail-view event, and
 * mode 1 starts applying the wallpaper. In mode 1, an entry whose "ad" value is true gets a dialog
 * with three buttons, counted down by a RewardTimeoutTask that runs once per second. Any other
 * entry goes to AdsHelper.showInterstitialAd together with an SdkDispatcher. Both modes log the
 * entry's "uuid" and MainActivity.currentTheme for analytics.
 */
package app.wallpaper4

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBindings
import com.app.pelbevan.DetailsActivity
import com.app.pelbevan.MainActivity
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.blankj.utilcode.util.CacheDoubleUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.media2.SdkDispatcher
import app.ui.MultiActionClickListener
import java.util.Timer

internal class DetailsClickListener private constructor(
    private val mode: Int,
    private val activity: DetailsActivity,
    private val data: Map<String, Any?>
) : View.OnClickListener {
    /**
     * The two public constructors differ only in parameter order, which selects the mode:
     * (activity, data) gives 0 and (data, activity) gives 1.
     */
    constructor(activity: DetailsActivity, data: Map<String, Any?>) : this(0, activity, data)
    constructor(data: Map<String, Any?>, activity: DetailsActivity) : this(1, activity, data)

    override fun onClick(view: View) {
        val activity = activity
        val data = data
        // Only modes 0 and 1 can be constructed, so no other branch is needed.
        when (mode) {
            0 -> {
                activity.binding.guideLayout.visibility = View.GONE
                YoYo.with(Techniques.SlideOutLeft)
                    .duration(500)
                    .playOn(activity.binding.guideContent)
                val params: MutableMap<String, Any?> = ArrayMap()
                params["Type"] = MainActivity.currentTheme
                params["id"] = data["uuid"]
                // The cast is unchecked, so if data has no "uuid" the map still carries a null
                // value under "id".
                MyAnalyticsHelper.logEvent("WallPaper_Detail_Show", params as Map<String, Any>)
            }
            1 -> {
                // "apply" is stored under "datainit" before the branch, so both the flagged path
                // and the plain path record it.
                CacheDoubleUtils.getInstance().put("datainit", "apply")

                val params1: MutableMap<String, Any?> = ArrayMap()
                params1["Theme"] = MainActivity.currentTheme
                params1["id"] = data["uuid"]
                MyAnalyticsHelper.logEvent("Click_Wallpaper_Theme", params1 as Map<String, Any>)

                val params2: MutableMap<String, Any?> = ArrayMap()
                // Only a Boolean true counts as flagged; a missing key, false, or any non-Boolean
                // value gives "Default" here and takes the plain path below.
                params2["Type"] = if ((data["ad"] == true)) "VIP" else "Default"
                params2["id"] = data["uuid"]

                MyAnalyticsHelper.logEvent("Click_WallPaper_Apply", params2 as Map<String, Any>)
                if (data["ad"] == true) {
                    //data广告
                    activity.isVip = true
                    MyAnalyticsHelper.logEvent("RV_Button_Show")
                    // retryCount is reset to 3 on every flagged click.
                    activity.retryCount = 3
                    // The same timer goes to the dismiss listener and, below, schedules the
                    // countdown task.
                    val timer = Timer()
                    val builder = AlertDialog.Builder(activity, 2132018024)
                        .setOnDismissListener(
                            com.vungle.ads.internal.presenter.b_2(
                                timer,
                                1
                            )
                        )
                    val dialogView = activity.layoutInflater.inflate(2131558464, null, false)

                    // id of the child view that is checked next, reported when it is missing
                    var missingId = 2131362518
                    // The three lookups are nested so that the first missing view leaves its id in
                    // missingId. If all three views exist, the method returns after wiring them,
                    // so reaching the throw means one of them was absent.
                    val cancelText: View? = ViewBindings.findChildViewById<TextView>(dialogView, 2131362518)
                    if (cancelText != null) {
                        missingId = 2131362552
                        val closeIcon: View? = ViewBindings.findChildViewById<ImageView>(dialogView, 2131362552)
                        if (closeIcon != null) {
                            missingId = 2131364006
                            val watchText: View? = ViewBindings.findChildViewById<TextView>(dialogView, 2131364006)
                            if (watchText != null) {
                                val root = dialogView as RelativeLayout
                                val dialogBinding = HomeGuideTipBinding(root, watchText, 0)
                                builder.setView(root)
                                // show() creates the dialog before the timer is scheduled, so the
                                // task receives a dialog that is already showing.
                                val hotStartDialog = builder.show()

                                // The task runs at once and then every 1000 ms on the Timer's own
                                // background thread, not the main thread.
                                timer.schedule(
                                    RewardTimeoutTask(
                                        activity = activity,
                                        dialog = hotStartDialog,
                                        params = data,
                                        countdown = dialogBinding
                                    ), 0, 1000
                                )

                                // Close and cancel share DialogButtonListener with modes 0 and 1.
                                // The watch button hands the dialog, the activity and the entry to
                                // MultiActionClickListener with mode 3.
                                closeIcon.setOnClickListener(DialogButtonListener(hotStartDialog, 0))

                                cancelText.setOnClickListener(DialogButtonListener(hotStartDialog, 1))
                                watchText.setOnClickListener(
                                    MultiActionClickListener(
                                        hotStartDialog, 3, activity, data
                                    )
                                )
                                // Returning here skips the plain-wallpaper path below, so isVip
                                // stays true.
                                return
                            }
                        }
                    }
                    val resourceName = dialogView.resources.getResourceName(missingId)
                    // A layout that lacks one of the three views fails with the resource name of
                    // the first missing id.
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // Plain entries clear isVip, and the same entry is wrapped in an SdkDispatcher
                // that is handed to the interstitial helper.
                activity.isVip = false
                //data普通壁纸
                AdsHelper.showInterstitialAd(activity, SdkDispatcher(activity, data, 26))
            }
        }
    }
}
