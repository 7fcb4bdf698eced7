/*
 * Runs a three-page onboarding pager built from fixed intro fragments, with an auto-slide
 * DelayedActionTimer. When a page is selected, the callback swaps the Next and Done buttons and
 * restarts the timer, or cancels it on the last page. Skip, Done, privacy and terms all go to
 * StartClickListener with codes 0, 0, 1 and 2. When any activity launched through
 * activityResultLauncher returns, RemindActivity is opened and this screen finishes.
 */
package com.privelor.launcherhsdprosdio.page.start

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.privelor.ad_library.libbase_admob.adsheader.DelayedActionTimer
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import app.pelbevan.databinding.StartBinding
import app.onboarding.FirstIntroFragment
import app.onboarding.FragmentPagerAdapter
import app.onboarding.SecondIntroFragment
import app.onboarding.StartClickListener
import app.onboarding.ThirdIntroFragment

class StartActivity : BaseActivity<StartBinding>() {
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds at most one live timer: startCountdown cancels the old one before replacing it, and
     * the last page and onDestroy cancel it too.
     */
    private var autoSlideTimer: DelayedActionTimer? = null
    private val TAG = "StartActivity"

    /**
     * Insertion order fixes the page positions 0, 1 and 2, which the page callback and
     * startCountdown check as hard-coded numbers.
     */
    private val fragments = ArrayList<Fragment>()

    @RequiresApi(Build.VERSION_CODES.R)
    override fun createBinding(): StartBinding {
        setImmersiveMode()
        return StartBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // This runs before the adapter is set, when currentItem is still 0, so the first timer
        // always starts here.
        startCountdown()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.bottomLayout.layoutParams = (binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = BarUtils.getNavBarHeight()
        }

        // The result code is ignored: any return moves on to RemindActivity and removes the
        // onboarding from the back stack.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivity(Intent(this, RemindActivity::class.java))
            finish()
        }

        fragments.add(FirstIntroFragment())
        fragments.add(SecondIntroFragment())
        fragments.add(ThirdIntroFragment())
        // 创建适配器并设置给 ViewPager2
        val pagerAdapter = FragmentPagerAdapter(supportFragmentManager, lifecycle)
        // The list is handed over before the adapter is attached, so the pager sees all three
        // pages from the start.
        pagerAdapter.fragments = fragments
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogUtils.e("position $position")
                when (position) {
                    // Last page: Done replaces Next and the timer is stopped. startCountdown also
                    // refuses to start a new one while this page is shown.
                    2 -> {
                        binding.apply {
                            nextButton.visibility = View.GONE
                            doneButton.visibility = View.VISIBLE
                        }
                        autoSlideTimer?.cancel()
                    }

                    // Earlier pages restart the timer, so every page change, manual or automatic,
                    // begins a fresh delay.
                    1 -> {
                        binding.apply {
                            nextButton.visibility = View.VISIBLE
                            doneButton.visibility = View.GONE
                        }
                        startCountdown()
                    }

                    0 -> {
                        binding.apply {
                            nextButton.visibility = View.VISIBLE
                            doneButton.visibility = View.GONE
                        }
                        startCountdown()
                    }
                }
            }
        })

        binding.skipButton.setOnClickListener(StartClickListener(this, 0))

        binding.nextButton.setOnClickListener {
            // Next is only visible on pages 0 and 1, so the target is at most 2. ViewPager2 clamps
            // out-of-range indexes in any case.
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
        }

        binding.doneButton.setOnClickListener(StartClickListener(this, 0))
        // These two views come from findViewById rather than the binding, so they must exist in
        // the inflated layout or the call throws a NullPointerException.
        findViewById<View>(R.id.privacy_link).setOnClickListener(StartClickListener(this, 1))
        findViewById<View>(R.id.terms_link).setOnClickListener(StartClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    fun startCountdown() {
        // Example: on page 2 no timer is created, which matches the cancel in the page callback.
        if (binding.pager.currentItem == 2) {
            return
        }
        // Cancelling first keeps two timers from running at once when pages change quickly.
        autoSlideTimer?.cancel()
        autoSlideTimer = DelayedActionTimer(this).apply {
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer here keeps it from firing after the activity is gone.
        autoSlideTimer?.cancel()
    }
}
