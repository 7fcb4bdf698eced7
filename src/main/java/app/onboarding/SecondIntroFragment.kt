/*
 * Builds a page binding by inflating a layout and checking for a FrameLayout and three more child
 * views by ID. The FrameLayout reference is kept in the binding. setupViews logs the
 * Introduce2_Page_Show analytics event. setupData asks AdsHelper for a native ad, passing the
 * fragment's lifecycle and the invoke of a CallbackDispatcher made with this fragment and code 13.
 */
package app.onboarding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.http.CallbackDispatcher
import app.pelbevan.databinding.ConstraintFrameBinding
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.blankj.utilcode.util.LogUtils
import wallpaper.BindingFragment

class SecondIntroFragment : BindingFragment<ConstraintFrameBinding>() {

    // Inflates the page layout and checks that its required child views exist.
    override fun createBinding(): ConstraintFrameBinding {
        val view: View = layoutInflater.inflate(2131558906, null, false)
        // missingId is moved ahead before each lookup, so the NullPointerException names the first
        // view that was not found. The FrameLayout is checked first and held in layout so it can
        // be passed to the binding.
        var missingId = 2131361887
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361887)
        if (layout != null) {
            missingId = 2131363138
            if (ViewBindings.findChildViewById<ImageView>(view, 2131363138) != null) {
                missingId = 2131363896
                if (ViewBindings.findChildViewById<TextView>(view, 2131363896) != null) {
                    missingId = 2131363943
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363943) != null) {
                        return ConstraintFrameBinding(view as ConstraintLayout, layout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        MyAnalyticsHelper.logEvent("Introduce2_Page_Show")
    }

    override fun setupData() {
        LogUtils.d("NativeAdShow", "PosterNativeFragment")
        // The ad result goes to CallbackDispatcher.invoke, not to this fragment directly.
        AdsHelper.getNativeAdAsync(lifecycle, CallbackDispatcher(this, 13)::invoke)
    }

}
