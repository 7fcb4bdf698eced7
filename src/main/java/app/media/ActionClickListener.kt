/*
 * Routes a single click to one of several actions chosen by the kind fixed at construction,
 * casting args1 and args2 to the types that branch expects. Kind 0 leaves the app for a store
 * search page, kind 1 runs a snackbar action, and kinds 4 and 5 forward list taps to adapter
 * callbacks. The remaining kinds hand the clicked view to ad-view helpers. Nothing is checked when
 * the listener is built, so wrong argument types only fail with a cast exception when the view is
 * tapped.
 */
package app.media

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.inmobi.media.D7
import com.inmobi.media.d8_2
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView
import app.model.AppInfo
import adapter.AppListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import config.AppConfig
import app.util2.AppUtils2.cleanerStarted
import java.io.UnsupportedEncodingException

/**
 * 按kind分派的点击事件监听。
 */
class ActionClickListener(private val args1: Any?, private val args2: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val self = args2 as SettingFragment
                val dialog = args1 as AlertDialog
                // The dialog is dismissed before the context check, so it closes even when the
                // fragment is detached and nothing else happens.
                dialog.dismiss()

                val ctx = self.context ?: return
                val context = ctx
                try {
                    val url = "https://play.google.com/store/search?q=" + Uri.encode("Email", "UTF-8")
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                    // This is set only after startActivity returns, so a launch that throws leaves
                    // stayInApp unchanged.
                    AppConfig.stayInApp = false
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                // This runs after the try block whether or not the catch ran, but the early return
                // skips it when the fragment has no context.
                cleanerStarted = true
            }

            1 -> {
                val snackbar = args1 as Snackbar
                val action = args2 as View.OnClickListener?
                action?.onClick(v)
                snackbar.dismiss()
            }

            2 -> {
                val client = args1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2
                val url = args2 as String
                client.n.a(url)
            }

            3 -> {
                val view = args1 as ImageAdContentView
                val listener = args2 as View.OnClickListener?
                ImageAdContentView.b(view, listener, v)
            }

            4 -> {
                val adapter = args1 as AppListAdapter
                val item = args2 as AppInfo
                adapter.onItemClick.invoke(item)
            }

            5 -> {
                val holder = args1 as BaseViewHolder
                val self = args2 as ScanResultAdapter
                val pos = holder.getBindingAdapterPosition()
                // NO_POSITION means the holder is no longer bound, so the tap is dropped. A header
                // takes adapter slot 0, so with a header a tap at binding position 3 is reported
                // as 2.
                if (pos != RecyclerView.NO_POSITION) {
                    val adjusted = pos - (if (self.hasHeaderLayout()) 1 else 0)
                    val listener = self.onViewActionListener
                    listener?.onViewAction(self, v, adjusted)
                }
            }

            else -> {
                // Every kind outside 0 to 5, negative values included, lands here.
                val controller = args1 as d8_2
                val ad = args2 as D7
                d8_2.a(controller, ad, v)
            }
        }
    }
}
