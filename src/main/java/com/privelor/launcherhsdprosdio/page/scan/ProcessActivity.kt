/*
 * Shows current memory use as a percentage and as free GiB, picks one of three tip strings from
 * that percentage, and wires two click listeners. createBinding inflates the layout and checks
 * each required view, failing with the resource name of the first missing one. initData does all
 * the setup in order: insets, transparent status bar, memory labels, tip, listeners, a native ad
 * request that receives the activity lifecycle and passes its result to CallbackDispatcher, and
 * finally a page-show analytics event. initView does nothing on this screen.
 */
package com.privelor.launcherhsdprosdio.page.scan

import android.app.ActivityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import app.http.CallbackDispatcher
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import app.pelbevan.databinding.ScrollTextBinding
import app.pag.ProcessClickListener
import app.pag.ScanWindowInsetsListener

class ProcessActivity : BaseActivity<ScrollTextBinding>() {
    companion object {
        /**
         * Passed to the icon's click listener, while text2's listener gets 1.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): ScrollTextBinding {
        // Bind the views by hand; a missing view fails with its resource name
        val view = layoutInflater.inflate(2131558451, null, false)
        // id tracks the view currently being looked up, so a failed lookup leaves the failing
        // view's id for the error message.
        var id = 2131361887
        val frame = ViewBindings.findChildViewById<FrameLayout>(view, 2131361887)
        if (frame != null) {
            id = 2131362542
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362542) != null) {
                id = 2131363118
                val icon = ViewBindings.findChildViewById<ImageView>(view, 2131363118)
                if (icon != null) {
                    id = 2131363147
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363147) != null) {
                        id = 2131363255
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363255) != null) {
                            // The root is cast to NestedScrollView only after the earlier checks
                            // pass. A different root type would throw ClassCastException, not the
                            // error below.
                            val root = view as NestedScrollView
                            id = 2131363865
                            val text1 = ViewBindings.findChildViewById<TextView>(view, 2131363865)
                            if (text1 != null) {
                                id = 2131363872
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363872) != null) {
                                    id = 2131363903
                                    val text2 = ViewBindings.findChildViewById<TextView>(view, 2131363903)
                                    if (text2 != null) {
                                        id = 2131363911
                                        val text3 = ViewBindings.findChildViewById<TextView>(view, 2131363911)
                                        if (text3 != null) {
                                            id = 2131363912
                                            val text4 = ViewBindings.findChildViewById<TextView>(view, 2131363912)
                                            if (text4 != null) {
                                                id = 2131363939
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131363939) != null) {
                                                    // Only frame, icon and four text views go into the
                                                    // binding. The other views that were looked up only
                                                    // have to exist.
                                                    return ScrollTextBinding(root, frame, icon, text1, text2, text3, text4)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Left empty because all setup for this screen happens in initData.
     */
    override fun initView() {

    }

    override fun initData() {
        enableEdgeToEdge()
        // Uses mode 2 here, while ManageProcessActivity passes mode 1 to the same listener type.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.root),
            ScanWindowInsetsListener(mode = 2)
        )

        BarUtils.transparentStatusBar(this)
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(memInfo)
        val totalMem = memInfo.totalMem
        val availableMem = memInfo.availMem
        // Same truncated percentage as the process list screen. For example, 4 GB total with 1 GB
        // free gives 75.
        val n = ((totalMem - availableMem) / totalMem.toFloat() * 100).toInt()
        binding.text3.text = "$n"
        // Shows free memory only, in GiB with one decimal and no unit. For example, 1610612736
        // bytes shows "1.5".
        binding.text4.text =
            java.lang.String.format("%.1f", (availableMem / 1024f / 1024f / 1024f))
        // Thresholds are checked from the highest down: 60 and above gets tip1, 40 to 59 gets
        // tip2, and below 40 gets tip3. For example, 45 selects tip2.
        if (n >= 60) {
            binding.text1.text = getString(R.string.compete_tip1)
        } else if (n >= 40) {
            binding.text1.text = getString(R.string.compete_tip2)
        } else {
            binding.text1.text = getString(R.string.compete_tip3)
        }
        with(binding.icon) { setOnClickListener(ProcessClickListener(this@ProcessActivity,DEFAULT_VALUE)) }
        with(binding.text2) { setOnClickListener(ProcessClickListener(this@ProcessActivity,1)) }

        LogUtils.d("NativeAdShow","ProcessActivity")

        // The request receives this activity's lifecycle, and its result is forwarded to
        // CallbackDispatcher with code 29.
        AdsHelper.getNativeAdAsync(
            lifecycle,
            { CallbackDispatcher(this@ProcessActivity, 29).invoke(it) }
        )
        // Logged right after the ad request is started, once for each initData call.
        MyAnalyticsHelper.logEvent("Process_Page_Show")
    }
}
