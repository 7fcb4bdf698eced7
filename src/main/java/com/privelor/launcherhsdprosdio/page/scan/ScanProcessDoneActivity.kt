/*
 * Shows the screen that follows a process scan. initView asks SearchViewModel for a page of
 * results and observes its results and error streams. initData sets up the window insets, the
 * transparent status bar, the click listeners and the closed-apps count from the intent, and
 * starts an endless icon rotation that onDestroy cancels. It also binds the RecyclerView to an
 * adapter that has an inflated native-review header and a load-more module. The companion helpers
 * let outside listener classes reach the binding and animate a view's height.
 */
package com.privelor.launcherhsdprosdio.page.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.pelbevan.databinding.ListScreenBinding
import app.list.InformationAdapter
import app.pag.HeightAnimatorUpdater
import app.pag.NativeAdLoadedLambda
import app.pag.ScanDoneAnimatorListener
import app.pag.ScanDoneListener
import app.pag.ScanProcessClickListener
import app.pag.ScanResultObserver
import app.pag.ScanWindowInsetsListener
import ads3.TaskRunner
import app.search.SearchViewModel

class ScanProcessDoneActivity : BaseActivity<ListScreenBinding>() {
    /**
     * Stays null until assigned elsewhere; onStop dismisses it through ?., so a null dialog is
     * simply skipped.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned in initData and cancelled in onDestroy, so onDestroy depends on initData having run
     * first.
     */
    lateinit var rotateAnimator: ObjectAnimator
    var adapter: InformationAdapter? = null

    override fun createBinding(): ListScreenBinding {
        return ListScreenBinding.inflate(layoutInflater)
    }

    lateinit var viewModel: SearchViewModel

    /**
     * Together with emptyText, these are the arguments initView passes to viewModel.loadPage.
     */
    var state: Int = 1
    val emptyText: String = ""

    override fun initView() {
        // ViewModelProvider returns the same SearchViewModel for this activity across
        // configuration changes, so the observers below attach to the existing streams.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        viewModel.loadPage(state, emptyText)

        // Both observers are bound to this activity's lifecycle. The same observer class serves
        // results and errors, and the two instances differ only in their second argument.
        viewModel.results.observe(this, ScanResultObserver(this, 0))
        viewModel.error.observe(this, ScanResultObserver(this, 1))
    }

    override fun initData() {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root_layout), ScanWindowInsetsListener(6))
        BarUtils.transparentStatusBar(this)
        binding!!.icon1.setOnClickListener(ScanProcessClickListener(this, 0))
        val stopProcessNum = "STOP_PROCESS_NUM"
        // Reads the STOP_PROCESS_NUM extra, which is 0 when absent, and formats it into the
        // closed_running_apps string.
        binding!!.text2.text = getString(R.string.closed_running_apps, intent.getIntExtra(stopProcessNum, 0))
        // One full turn every 7000 ms with a linear interpolator gives a constant spin speed.
        // INFINITE repeat means it stops only when cancelled.
        rotateAnimator =
            ObjectAnimator.ofFloat(binding!!.icon2, "rotation", 0f, 360f).apply {
                duration = 7000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }
        rotateAnimator.start()
        // post queues the task on the UI thread after the current pass, so it runs once the
        // coordinator is attached.
        binding!!.coordinator.post(TaskRunner(this, 18))

        binding!!.animation.addAnimatorListener(ScanDoneAnimatorListener(this, 1))
        // Inflated with a null parent, so the layout's root params are not applied. The view
        // becomes the adapter's header.
        val headerView: View = LayoutInflater.from(this).inflate(R.layout.item_native_review, null)
        adapter = InformationAdapter().apply {
            ScanResultAdapter.addHeaderView(this, headerView, 6)
            val presenter = loadMoreModule()
            // Separate ScanDoneListener instances handle load-more requests and view actions.
            // Load-more stays enabled from the start.
            presenter.setOnLoadMoreListener(ScanDoneListener(this@ScanProcessDoneActivity))
            presenter.isEnableLoadMore = true
            onViewActionListener = ScanDoneListener(this@ScanProcessDoneActivity)
        }

        binding!!.list.apply {
            adapter = this@ScanProcessDoneActivity.adapter
            layoutManager = LinearLayoutManager(this@ScanProcessDoneActivity)
        }
        binding!!.text1.setOnClickListener(ScanProcessClickListener(this, 1))
        LogUtils.d("NativeAdShow", "ScanProcessDoneActivity")

        (lifecycle).also { lifecycle ->
            AdsHelper.getNativeAdAsync(
                lifecycle,
                NativeAdLoadedLambda(this, 1)
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        rotateAnimator.cancel()
    }

    override fun onStop() {
        super.onStop()
        bottomSheetDialog?.dismiss()
    }

    companion object {

        /**
         * Returns the activity's binding, which must already be created.
         */
        @JvmStatic
        fun requireBinding(activity: ScanProcessDoneActivity): ListScreenBinding {
            return activity.binding!!
        }

        /**
         * Animates the height of [view] to [targetHeight].
         */
        @JvmStatic
        fun animateHeight(activity: ScanProcessDoneActivity, view: View, targetHeight: Int) {
            // ofInt interpolates whole pixels starting from view.height, which is still 0 if the
            // view has not been laid out. For example, 300 to 0 steps down over 1000 ms, with each
            // value handed to HeightAnimatorUpdater.
            val animator = ValueAnimator.ofInt(view.height, targetHeight).apply {
                addUpdateListener(HeightAnimatorUpdater(view, 1))
                addListener(ScanDoneAnimatorListener(activity, 0))
                duration = 1000
            }
            animator.start()
        }

        const val DEFAULT_COUNT = 0
    }

}
