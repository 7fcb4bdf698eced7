package app.information

import android.view.View

import com.privelor.launcherhsdprosdio.page.information.InformationActivity

/** InformationActivity's clicks: kind 0 is the loading view's retry (reloads page 1), any other kind the back icon. */
class InformationClickListener(val activity: InformationActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.page = 1
                activity.viewModel.loadPage(activity.page, activity.query)
            }
            else -> activity.finish()
        }
    }
}
