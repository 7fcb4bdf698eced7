/*
 * Shows a full-screen reminder page with two text views. Both are wired to RemindClickListener,
 * told apart by codes 1 and 0, and an analytics event is logged when the page is shown.
 * createBinding switches to immersive mode before inflating the layout. initData then raises the
 * lower text above the navigation bar and registers a result launcher that closes this screen
 * whenever a launched activity returns.
 */
package com.privelor.launcherhsdprosdio.page.start

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import app.pelbevan.databinding.TwoTextBinding
import app.onboarding.RemindClickListener

class RemindActivity : BaseActivity<TwoTextBinding>() {
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    @RequiresApi(Build.VERSION_CODES.R)
    override fun createBinding(): TwoTextBinding {
        setImmersiveMode()
        return TwoTextBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // The bottom margin equals the navigation bar height so text1 stays above it. The cast
        // requires the parent layout to supply MarginLayoutParams, otherwise it throws
        // ClassCastException.
        binding.text1.layoutParams = (binding.text1.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = BarUtils.getNavBarHeight()
        }
        // AndroidX only allows this registration before the activity reaches STARTED. The result
        // code is ignored, so any return simply finishes this page.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            finish()
        }
        binding.text2.setOnClickListener(RemindClickListener(this, 1))
        binding.text1.setOnClickListener(RemindClickListener(this, 0))
        MyAnalyticsHelper.logEvent("Introduce4_Page_Show")
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
