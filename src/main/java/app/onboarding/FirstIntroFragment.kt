/*
 * Builds an intro page's view binding by inflating a layout and checking that one image view and
 * two text views exist by ID, then logs the Introduce1_Page_Show analytics event when setupData
 * runs.
 */
package app.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.IntroPageBinding
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import wallpaper.BindingFragment

class FirstIntroFragment : BindingFragment<IntroPageBinding>() {
    // Inflates the page layout and checks that its required child views exist.
    override fun createBinding(): IntroPageBinding {
        val view: View = layoutInflater.inflate(2131558904, null, false)
        // Before each lookup, missingId is set to the ID about to be checked, so if a lookup
        // returns null the exception names that view. For example, if the image view is found but
        // the text view 2131363896 is missing, the error reports 2131363896's resource name.
        var missingId = 2131363138
        if (ViewBindings.findChildViewById<ImageView>(view, 2131363138) != null) {
            missingId = 2131363896
            if (ViewBindings.findChildViewById<TextView>(view, 2131363896) != null) {
                missingId = 2131363943
                if (ViewBindings.findChildViewById<TextView>(view, 2131363943) != null) {
                    return IntroPageBinding(view as ConstraintLayout, 0)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
    }

    override fun setupData() {
        MyAnalyticsHelper.logEvent("Introduce1_Page_Show")
    }
}
