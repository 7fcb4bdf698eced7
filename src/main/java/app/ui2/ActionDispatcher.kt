/*
 * One object serves as a window-insets listener, activity-result callback, lazy value, predicate
 * and function, with the constructor's kind choosing what each interface method does.
 * onApplyWindowInsets pads the view by the system-bar insets, using the navigation-bar bottom
 * instead for kind 20, kind 27 and the default branch, and hands the insets back unconsumed. get
 * maps kinds 6 to 17 to separate AdaptiveRenderingParams calls, while apply and test both cast
 * their input to Param first. No state is kept beyond the immutable kind, so one instance can be
 * reused freely.
 */
package app.ui2

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import com.app.pelbevan.DetailsActivity
import com.app.pelbevan.Loading
import com.app.pelbevan.MainActivity
import com.privelor.launcherhsdprosdio.page.information.InformationActivity
import com.privelor.launcherhsdprosdio.page.information.NewsInfoActivity
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.protocol.WeatherActivity
import com.privelor.lib_manual.AboutUsActivity
import com.privelor.lib_manual.HelpCenterActivity
import com.privelor.lib_manual.HelpDetailsActivity
import com.privelor.lib_manual.ProtocolActivity
import com.privelor.lib_manual.UninstallCenterActivity
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.Predicate
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.utils.lazy.LazyValue

/**
 * Shared callback implementation; [kind] selects which behaviour each callback performs.
 */
class ActionDispatcher(val kind: Int) :
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?>,
    LazyValue<Any?>,
    Predicate<Any?>,
    Function<Any?, Any?> {

    /**
     * The cast runs before kind is checked, so a non-Param argument throws ClassCastException for
     * every kind; kind 22 returns the parameter's name and every other kind goes to Report.a.
     */
    override fun apply(value: Any?): Any? {
        val param = value as Param
        return when (kind) {
            22 -> param.name
            else -> Report.a(param)
        }
    }

    /**
     * Each kind from 6 through 17 picks a different accessor; for example kind 6 returns a() and
     * kind 17 returns d(), while kind 18, kind 0 or any other unlisted value falls through to h().
     */
    override fun get(): Any? {
        return when (kind) {
            6 -> AdaptiveRenderingParams.a()
            7 -> AdaptiveRenderingParams.p()
            8 -> AdaptiveRenderingParams.o()
            9 -> AdaptiveRenderingParams.n()
            10 -> AdaptiveRenderingParams.e()
            11 -> AdaptiveRenderingParams.f()
            12 -> AdaptiveRenderingParams.g()
            13 -> AdaptiveRenderingParams.i()
            14 -> AdaptiveRenderingParams.b()
            15 -> AdaptiveRenderingParams.m()
            16 -> AdaptiveRenderingParams.c()
            17 -> AdaptiveRenderingParams.d()
            else -> AdaptiveRenderingParams.h()
        }
    }

    override fun onActivityResult(value: Any?) {
        // The cast throws ClassCastException if the callback receives anything other than an
        // ActivityResult.
        val result = value as ActivityResult
        when (kind) {
            3 -> {
                HelpDetailsActivity.DEFAULT_TYPE
            }
            else -> {
                LauncherActivity.currentPage
            }
        }
    }

    /**
     * Every branch pads the view so its content clears the system bars and returns compat exactly
     * as received, without consuming it.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                AboutUsActivity.DEFAULT_TYPE.run {
                    val insets = compat.getInsets(Type.systemBars())
                    // setPadding overwrites any padding set in the layout, so existing padding on
                    // this view is replaced once insets arrive.
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            1 -> {
                HelpCenterActivity.DEFAULT_TYPE.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            2 -> {
                HelpDetailsActivity.DEFAULT_TYPE.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            4 -> {
                ProtocolActivity.DEFAULT_TYPE.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            5 -> {
                UninstallCenterActivity.DEFAULT_TYPE.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            19 -> {
                InformationActivity.DEFAULT_INDEX.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            20 -> {
                NewsInfoActivity.DEFAULT_INDEX.run {
                    val insets = compat.getInsets(Type.systemBars())
                    // Left, top and right come from all system bars but bottom from the navigation
                    // bar alone; for example a 63px status bar and a 126px navigation bar give
                    // padding 0, 63, 0, 126.
                    val insets2 = compat.getInsets(Type.navigationBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets2.bottom)
                    return compat
                }
            }
            24 -> {
                DetailsActivity.DEFAULT_FLAG.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            25 -> {
                Loading.ZERO.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            26 -> {
                MainActivity.currentTheme.run {
                    val insets = compat.getInsets(Type.systemBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    return compat
                }
            }
            27 -> {
                LauncherActivity.currentPage.run {
                    val insets = compat.getInsets(Type.systemBars())
                    val insets2 = compat.getInsets(Type.navigationBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets2.bottom)
                    return compat
                }
            }
            else -> {
                // The else branch covers kind 3, kinds 6 to 18, kinds 21 to 23, anything above 27
                // and negatives, all of which get navigation-bar bottom padding.
                WeatherActivity.defaultType.run {
                    val insets = compat.getInsets(Type.systemBars())
                    val insets2 = compat.getInsets(Type.navigationBars())
                    view.setPadding(insets.left, insets.top, insets.right, insets2.bottom)
                    return compat
                }
            }
        }
    }

    /**
     * kind is ignored here, so every instance tests the same way: cast to Param, then defer to
     * Report.b.
     */
    override fun test(value: Any?): Boolean {
        return Report.b(value as Param)
    }
}
