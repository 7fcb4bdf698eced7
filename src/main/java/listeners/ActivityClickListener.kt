package listeners

import android.view.View
import com.app.pelbevan.DetailsActivity

/**
 * Merged click lambdas on an activity, picked by [kind]:
 * 3: DetailsActivity's back button closes the screen.
 */
class ActivityClickListener(@JvmField val activity: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> (activity as DetailsActivity).onBackPressed()
        }
    }
}
