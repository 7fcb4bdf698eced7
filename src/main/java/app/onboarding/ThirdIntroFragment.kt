/*
 * Builds an intro page's binding by inflating a layout and checking that one image view and two
 * text views exist by ID, passing 1 as the binding's second argument. setupViews logs the
 * Introduce3_Page_Show analytics event, and setupData does nothing.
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

class ThirdIntroFragment : BindingFragment<IntroPageBinding>() {

    // Inflates the page layout and checks that its required child views exist.
    override fun createBinding(): IntroPageBinding {
        val view: View = layoutInflater.inflate(2131558905, null, false)
        // If any lookup returns null, missingId still holds that view's ID, so getResourceName
        // names the missing view in the NullPointerException and the inflated view is discarded.
        var missingId = 2131363138
        if (ViewBindings.findChildViewById<ImageView>(view, 2131363138) != null) {
            missingId = 2131363896
            if (ViewBindings.findChildViewById<TextView>(view, 2131363896) != null) {
                missingId = 2131363943
                if (ViewBindings.findChildViewById<TextView>(view, 2131363943) != null) {
                    return IntroPageBinding(view as ConstraintLayout, 1)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        MyAnalyticsHelper.logEvent("Introduce3_Page_Show")
    }

    override fun setupData() {
    }

}
