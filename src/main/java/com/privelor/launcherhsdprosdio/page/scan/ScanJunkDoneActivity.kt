/*
 * Shows the screen that follows a junk clean, and picks its path from the "SELECT_JUNK_TOTAL"
 * intent extra. When the extra is positive, it shows the formatted size as a number and a unit and
 * builds a count-down animator. It also writes clean timestamps and flags through SPUtils and
 * launches path cleaning in lifecycleScope. Otherwise it shows "0 B" and goes straight to the glow
 * state. icon1 becomes visible only in that glow state, and that visibility gates both the back
 * key and icon1 clicks from closing the activity. initData wires the insets, the analytics events,
 * the result list with its header and load-more, and the native ad slot.
 */
package com.privelor.launcherhsdprosdio.page.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.pelbevan.databinding.HomeBinding
import app.util2.ByteSize
import app.util.AdRenderUtils.formatBytes
import app.list.InformationAdapter
import app.search.SearchViewModel
import app.pag.ScanJunkAdapterListener
import app.pag.ScanJunkAnimatorListener
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import app.pag.CleanPathsCoroutine
import app.pag.ScanJunkObserver
import app.pag.NativeAdLoadedLambda
import kotlinx.coroutines.launch

class ScanJunkDoneActivity : BaseActivity<HomeBinding>() {
    val tag = "ScanJunkDoneActivity"
    /**
     * type and source are the arguments passed to viewModel.loadPage in initView.
     */
    var type = 1
    val source = ""
    lateinit var viewModel: SearchViewModel
    var adapter: InformationAdapter? = null
    /**
     * Set only on the positive-size path; it is cancelled in onDestroy.
     */
    var countAnimator: ValueAnimator? = null

    override fun createBinding(): HomeBinding {
        return HomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        viewModel.loadPage(type, source)

        // Both LiveData streams get a ScanJunkObserver bound to this activity, told apart by the
        // int argument: 0 for results, 1 for errors.
        viewModel.results.observe(this, ScanJunkObserver(this, 0))

        viewModel.error.observe(this, ScanJunkObserver(this, 1))

        // -1 is returned when the extra is missing, so a missing extra and a size of 0 both skip
        // this branch and end at the "0 B" display.
        val size = intent.getLongExtra("SELECT_JUNK_TOTAL", -1)
        if (size > 0) {
            val byteSize = ByteSize(size)
            val formatBytes = formatBytes(byteSize, this)
            // Splitting on a space separates number from unit; for example, a formatted "12.5 MB"
            // gives ["12.5", "MB"].
            val split = formatBytes.split(" ")
            // Formatted text without a space falls through to the zero display below.
            if (split.size > 1) {

                binding.text2.text = split[0]
                binding.text4.text = split[1]
                // The animator starts from the parsed number, such as 12.5.
                val float = split[0].toFloat()
                binding.clearView.visibility = View.VISIBLE
                binding.icon2.visibility = View.GONE
                binding.animation.visibility = View.GONE
                // The value runs from the number down to 0F over 3000 ms; each frame is truncated
                // with toInt, so 12.5 displays as 12, 11 … 0 with no fraction.
                countAnimator = ValueAnimator.ofFloat(float, 0F).apply {
                    duration = 3000
                    addUpdateListener {
                        val currentValue = it.animatedValue as Float
                        val formattedInt = currentValue.toInt()
                        binding.text2.text = formattedInt.toString()
                    }
                    addListener(ScanJunkAnimatorListener(this@ScanJunkDoneActivity, 2))
                }
                SPUtils.getInstance().put("IS_FIRST_APP_CACHE", false)
                SPUtils.getInstance().put("HISTORY_CLEAR_TIME", System.currentTimeMillis())
                // Checks whether this app holds usage-stats access for its own uid and package.
                val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    packageName
                )
                // APP_CACHE_HISTORY_CLEAR_TIME is written only when usage access is granted; the
                // other two keys are written either way.
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    SPUtils.getInstance().put(
                        "APP_CACHE_HISTORY_CLEAR_TIME",
                        System.currentTimeMillis()
                    )
                }
                SPUtils.getInstance().put("FIRST_GUIDE_JUNK_SIZE", -1L)
                // The coroutine is tied to the activity lifecycle, so it is cancelled if the
                // activity is destroyed before clean() finishes.
                lifecycleScope.launch {
                    CleanPathsCoroutine(this@ScanJunkDoneActivity).clean()
                }
                // The count's end starts the glow, which shows icon1; until then back and icon1
                // clicks do not close the screen.
                return
            }
        }

        binding.text2.text = "0"
        binding.text4.text = "B"
        binding.text3.text = getString(R.string.app_info00080)
        startGlowAnimation()

    }

    override fun initData() {
        enableEdgeToEdge()
        // Pads only the top of the root view by the status bar height, and returns CONSUMED so
        // child views receive no further insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, statusBars.top, 0, 0)
            WindowInsetsCompat.CONSUMED
        }
        BarUtils.transparentStatusBar(this)
        MyAnalyticsHelper.logEvent("Clean_Trash_Finish")
        MyAnalyticsHelper.logEvent("Clean_Finish_Show")

        // The post runs requestLayout after the current layout pass, once the coordinator has been
        // attached.
        binding.coordinator.post(Runnable {
            binding.coordinator.requestLayout()
        })
        binding.icon1.setOnClickListener {
            // Ignores taps until startGlowAnimation has made icon1 visible.
            if (binding.icon1.visibility != View.VISIBLE) {
                return@setOnClickListener
            }
            finish()
        }
        binding.text1.setOnClickListener {
            AdsHelper.enterAnotherPage(this, isFinish = true, isSingleTop = true)
        }
        val header = LayoutInflater.from(this).inflate(R.layout.dialog_common_clear_header, null)
        val informationAdapter = InformationAdapter()
        ScanResultAdapter.addHeaderView(informationAdapter, header, 6)

        informationAdapter.apply {
            // Load-more and view actions each get their own ScanJunkAdapterListener instance bound
            // to this activity.
            loadMoreModule().setOnLoadMoreListener(ScanJunkAdapterListener(this@ScanJunkDoneActivity))
            loadMoreModule().isEnableLoadMore = true
            onViewActionListener = ScanJunkAdapterListener(this@ScanJunkDoneActivity)
        }
        adapter = informationAdapter

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)

        LogUtils.d("NativeAdShow", tag)
        // When no ad is returned, the coordinator is emptied and hidden so it takes no space.
        AdsHelper.getNativeAdAsync(lifecycle) { nativeAd ->
            if (nativeAd != null) {
                //有广告
                NativeAdLoadedLambda(this, 0).invoke(nativeAd)
            } else {
                binding.coordinator.removeAllViews()
                binding.coordinator.visibility = View.GONE
            }
        }
    }

    /**
     * Swaps the count view for the spinning icon2 and the animation view, and shows icon1, which
     * from then on lets the back key and icon1 clicks finish the activity.
     */
    fun startGlowAnimation() {
        binding.clearView.visibility = View.GONE
        binding.icon2.visibility = View.VISIBLE
        binding.animation.visibility = View.VISIBLE
        binding.icon1.visibility = View.VISIBLE
        // One full turn every 7000 ms at constant speed, repeating until cancelled in onDestroy.
        rotateAnimator = ObjectAnimator.ofFloat(binding.icon2, "rotation", 0f, 360f).apply {
            duration = 7000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        // The listener is added to binding.animation each time this method runs.
        binding.animation.addAnimatorListener(ScanJunkAnimatorListener(this, 1))
    }

    /**
     * It is lateinit because it is assigned only in startGlowAnimation; onDestroy checks
     * isInitialized before cancelling.
     */
    lateinit var rotateAnimator: ObjectAnimator
    var bottomSheetDialog: BottomSheetDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the animators stops their update callbacks from writing to the binding after
        // destroy.
        if (::rotateAnimator.isInitialized) {
            rotateAnimator.cancel()
        }
        countAnimator?.cancel()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 平滑改变view的高度
         * @param view View
         * @param targetHeight Int
         */
        @JvmStatic
        fun animateViewHeight(activity: ScanJunkDoneActivity, view: View, targetHeight: Int) {
            // Animates from the view's current height to targetHeight over 1000 ms; for example, 0
            // to 300 sets the height to intermediate values on each frame.
            ValueAnimator.ofInt(view.height, targetHeight).apply {
                addUpdateListener { animator ->
                    // 获取动画中间值
                    val animatedValue = animator.animatedValue as Int
                    // 更新布局的高度
                    val layoutParams = view.layoutParams.apply {
                        height = animatedValue
                    }
                    // Reassigning layoutParams makes the view request a new layout, so each new
                    // height takes effect.
                    view.layoutParams = layoutParams
                }
                // When this animation ends, a ScanJunkAnimatorListener with argument 0 is
                // notified.
                addListener(ScanJunkAnimatorListener(activity, 0))
                duration = 1000
            }.start()
        }

        @JvmStatic
        fun getBinding(activity: ScanJunkDoneActivity): HomeBinding {
            return activity.binding
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here; the activity finishes only once icon1 is visible
        // and otherwise stays put.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.icon1.visibility == View.VISIBLE) {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        // Dismisses any open bottom sheet when the activity leaves the foreground.
        bottomSheetDialog?.dismiss()
    }
}
