/*
 * Previews a wallpaper image over the system wallpaper. initView builds an Rx Single from h_2,
 * passing a fixed file path under filesDir, a stored re-download flag and the URL from the intent.
 * That work runs on the io scheduler, and the result comes back on the main thread to
 * PreviewViewModel. The ViewModel's image LiveData goes to PreviewImageObserver, and its error
 * LiveData dismisses any loading dialog and shows the error state. initData makes the system bars
 * transparent, hides the navigation bar, and wires the icon and content clicks to
 * PreviewClickListener.
 */
package com.privelor.launcherhsdprosdio.page.wallpaper

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.applovin.impl.sdk.ad.h_2
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import app.pelbevan.databinding.LoadingImageBinding
import dispatch.DispatchRunnable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.wallpaper2.PreviewViewModel
import app.bridge.PreviewClickListener
import app.bridge.PreviewImageObserver

class PreviewActivity : BaseActivity<LoadingImageBinding>() {
    var loadingDialog: AlertDialog? = null
    var wallpaperBitmap: Bitmap? = null
    var currentUrl = ""
    val homeScreenKey = "home_screen"
    val lockScreenKey = "lock_screen"

    private val TAG = "PreviewActivity"
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val timeoutRunnable = DispatchRunnable(this,2)

    override fun createBinding(): LoadingImageBinding {
        return LoadingImageBinding.inflate(layoutInflater)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        val url = intent.getStringExtra("URL")
        val viewModel = ViewModelProvider(this).get(PreviewViewModel::class.java)
        // Defaults to true when the key was never stored. When it is true, the loading view is
        // switched to its content state before the request starts.
        val reDownload = SPUtils.getInstance().getBoolean("re-download",true)
        if (reDownload){
            binding.loading.showContentState()
        }
        // Without a URL no request is made; the observers below are still attached.
        if (url != null) {
            // The same path string is given to h_2 and to the success callback, so showImage reads
            // the path that h_2 was handed.
            Single.create(h_2(
                "${filesDir.absolutePath}/wallpaper.jpg",
                reDownload,
                url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({viewModel.showImage("${filesDir.absolutePath}/wallpaper.jpg")},{viewModel.showError("")}).apply {
                // If disposables is null, the subscription is not tracked by the ViewModel.
                viewModel.disposables?.add(this)

            }
        }
        viewModel.imageLiveData.observe(this, PreviewImageObserver(this, 0))
        viewModel.errorLiveData.observe(this, Observer { error ->
            loadingDialog?.dismiss()
            binding.loading.showErrorState()
        })
    }

    override fun initData() {
        // Lets the system wallpaper show through behind this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)

        // 设置透明状态栏
        BarUtils.transparentStatusBar(this)
        BarUtils.setNavBarVisibility(this, false) // 隐藏导航栏

        // 设置透明导航栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setNavigationBarColor(Color.TRANSPARENT) // 设置导航栏颜色为透明
        // Set icon1 click listener

        binding.icon1.setOnClickListener(PreviewClickListener(this, 0))
        // Handle icon3 visibility based on VIP status
        val isVip = intent.getBooleanExtra("VIP", false)
        // The VIP extra defaults to false, so icon3 stays hidden unless the caller sets it.
        if (isVip) {
            binding.icon3.visibility = View.VISIBLE
        } else {
            binding.icon3.visibility = View.GONE
        }
        binding.content.setOnClickListener(PreviewClickListener(this, 1))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog here keeps it from outliving the activity's window.
        loadingDialog?.dismiss()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
