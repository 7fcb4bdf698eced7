/*
 * Routes the process manager screen's button by mode: mode 0 shows the activity's exit dialog; any
 * other value shows an interstitial ad with a ClearActionCallback.
 */
package app.pag

import android.view.View
import callback.ClearActionCallback
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.launcherhsdprosdio.page.scan.ManageProcessActivity

class ManageProcessClickListener(
    val activity: ManageProcessActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.showExitDialog()
            }
            else -> {
                AdsHelper.showInterstitialAd(activity, ClearActionCallback(activity, 13))
            }
        }
    }
}
