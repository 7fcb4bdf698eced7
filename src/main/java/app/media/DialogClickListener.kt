/*
 * Dispatches clicks for dialogs, hint activities, wallpaper screens and several ad views by an
 * integer kind, casting the single args value to the type that kind expects. Kinds 0 to 28 each
 * have their own branch, and any other value finishes a ProtocolActivity. The companion helpers
 * reuse the hint-activity kinds so the same close behaviour can be triggered without a real view.
 * A mismatched kind and argument only fails, with a cast exception, when onClick runs.
 */
package app.media

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import app.bridge.WallpaperFragment
import com.privelor.launcherhsdprosdio.core.HomeGuideTipDialogActivity
import com.privelor.launcherhsdprosdio.dialog.DefaultLauncherDialogActivity
import com.privelor.launcherhsdprosdio.dialog.PermissionDialogActivity
import com.privelor.launcherhsdprosdio.dialog.ProcessStopDialogActivity
import com.privelor.launcherhsdprosdio.page.HomeActivity
import com.privelor.launcherhsdprosdio.page.MainActivity
import com.privelor.launcherhsdprosdio.page.wallpaper.WallpaperActivity
import com.privelor.launcherhsdprosdio.view.SearchView
import com.privelor.lib_manual.ProtocolActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.app.pelbevan.MainActivity as CanvasMainActivity
import net.pubnative.lite.sdk.models.NativeAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import app.util2.AppUtils2.cleanerStarted
import wallpaper.list.ImageListFragment
import ui.home.HomeAppFragment

/**
 * 按kind分派的多种点击事件的监听。
 */
class DialogClickListener(private val args: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kinds 0, 2 and 13 only dismiss their dialog or picker and touch nothing else.
                val dialog = args as AlertDialog
                dialog.dismiss()
            }

            1 -> {
                val nativeAd = args as MaxNativeAd
                MaxNativeAdView.b(nativeAd, view)
            }

            2 -> {
                val picker = args as MaterialDatePicker<*>
                picker.dismiss()
            }

            3 -> {
                val self = args as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2
                self.n.a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
            }

            4 -> {
                val self = args as com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
                com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate.b(self, view)
            }

            5 -> {
                val button = args as com.smaato.sdk.core.ui.WatermarkImageButton
                com.smaato.sdk.core.ui.WatermarkImageButton.a(button, view)
            }

            6 -> {
                val renderer = args as com.smaato.sdk.nativead.view.NativeAdRendererImpl
                com.smaato.sdk.nativead.view.NativeAdRendererImpl.b(renderer, view)
            }

            7 -> {
                val r = args as Runnable
                // The argument order is reversed here: the clicked view goes first and the stored
                // Runnable second.
                com.smaato.sdk.nativead.view.RendererHelper.b(view, r)
            }

            8 -> {
                val self = args as com.smaato.sdk.richmedia.widget.ClosableView
                com.smaato.sdk.richmedia.widget.ClosableView.a(self, view)
            }

            9 -> {
                val activity = args as HomeGuideTipDialogActivity
                // finishAndRemoveTask also drops the task from the recent-tasks list, unlike the
                // plain finish used by the other hint activities.
                activity.finishAndRemoveTask()
            }

            10 -> {
                val activity = args as WallpaperActivity
                activity.finish()
            }

            11 -> {
                val self = args as WallpaperFragment
                // The binding is force-unwrapped, so a click that arrives after the fragment's
                // view has been destroyed throws. The refresh view is shown and the left panel
                // hidden before autoRefresh starts the load.
                self.binding!!.refresh.visibility = View.VISIBLE
                self.binding!!.leftPanel.visibility = View.GONE
                val swipeLayout = self.binding!!.refresh
                swipeLayout.autoRefresh()
            }

            12 -> {
                val activity = args as DefaultLauncherDialogActivity
                activity.finish()
            }

            13 -> {
                val dialog = args as BottomSheetDialog
                dialog.dismiss()
            }

            14 -> {
                val activity = args as PermissionDialogActivity
                activity.finish()
            }

            15 -> {
                val activity = args as ProcessStopDialogActivity
                activity.finish()
            }

            16 -> {
                val self = args as ImageListFragment
                Log.d("TAG", "initView:setOnRefreshListener ")
                // Only the refresh animation is started here; the reload itself is requested
                // directly from the view model, after page is reset to 1 so loading restarts from
                // the first page of sectionTitle.
                self.binding!!.refreshLayout.autoRefreshAnimationOnly()
                self.page = 1
                self.viewModel.loadWallpapers(self.page, self.sectionTitle)
            }

            17 -> {
                val controlView = args as io.bidmachine.media3.ui.PlayerControlView
                io.bidmachine.media3.ui.PlayerControlView.b(controlView, view)
            }

            18 -> {
                val self = args as io.bidmachine.media3.ui.i_2
                io.bidmachine.media3.ui.i_2.b(self, view)
            }

            19 -> {
                val self = args as io.bidmachine.media3.ui.m_2
                io.bidmachine.media3.ui.m_2.a(self, view)
            }

            20 -> {
                val self = args as io.bidmachine.media3.ui.p_2
                io.bidmachine.media3.ui.p_2.b(self, view)
            }

            21 -> {
                val self = args as io.bidmachine.media3.ui.e0_2
                io.bidmachine.media3.ui.e0_2.c(self, view)
            }

            22 -> {
                val self = args as io.bidmachine.PrivacySheetData
                io.bidmachine.nativead.view.NativeAdOverlayContainer.a(self, view)
            }

            23 -> {
                val self = args as io.bidmachine.rendering.internal.view.privacy.b_2
                io.bidmachine.rendering.internal.view.privacy.b_2.c(self, view)
            }

            24 -> {
                val activity = args as HomeActivity
                // MainActivity is started on top of HomeActivity, which is not finished.
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }

            25 -> {
                val fragment = args as HomeAppFragment
                // A detached fragment has no context, so the click is ignored and neither the
                // event is logged nor cleanerStarted set.
                val ctx = fragment.context ?: return
                val contexts = ctx
                MyAnalyticsHelper.logEvent("WallPaper_Page_Show")
                contexts.startActivity(Intent(contexts, CanvasMainActivity::class.java))
                cleanerStarted = true
            }

            26 -> {
                val self = args as SearchView
                val ss = self.TAG
                // This branch only logs and records an analytics event; it opens nothing.
                Log.d(ss, "init: setOnClickListener")
                MyAnalyticsHelper.logEvent("Click_Search")
            }

            27 -> {
                val ad = args as NativeAd
                ad.onNativeClick(view)
            }

            28 -> {
                val container = args as net.pubnative.lite.sdk.views.CloseableContainer
                net.pubnative.lite.sdk.views.CloseableContainer.a(container, view)
            }

            else -> {
                // Every kind not handled above, including negative values, finishes a
                // ProtocolActivity.
                val activity = args as ProtocolActivity
                activity.finish()
            }
        }
    }

    /**
     * Each helper builds a one-off listener and calls onClick with null. The kinds it picks (9,
     * 12, 14 and 15) never read the view. onDefaultRequestYes still throws a cast exception for an
     * activity that is neither a HomeGuideTipDialogActivity nor a DefaultLauncherDialogActivity.
     */
    companion object {
        /** The "yes" tap of the default-launcher hint (and the home-settings guide tip): closes it as kinds 12 and 9 do. */
        @JvmStatic
        fun onDefaultRequestYes(activity: android.app.Activity) =
            DialogClickListener(activity, if (activity is HomeGuideTipDialogActivity) 9 else 12).onClick(null)

        /** The permission hint's tap: closes it (kind 14). */
        @JvmStatic
        fun onPermissionYes(activity: android.app.Activity) = DialogClickListener(activity, 14).onClick(null)

        /** The process-stop hint's tap: closes it (kind 15). */
        @JvmStatic
        fun onProcessYes(activity: android.app.Activity) = DialogClickListener(activity, 15).onClick(null)
    }
}
