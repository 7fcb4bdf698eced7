package com.privelor.launcherhsdprosdio.base

import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.source.chunk.a_2
import androidx.viewbinding.ViewBinding
import androidx.webkit.internal.b_2
import com.google.android.gms.internal.ads.c

abstract class BaseActivity<T: ViewBinding> : AppCompatActivity() {
    lateinit var binding:T

    /**
     * 设置沉浸式
     */
    fun setImmersiveMode() {
        // 设置无标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        if (Build.VERSION.SDK_INT >= 30) {
            c.u(window)
            val controller = window.insetsController
            controller?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            controller?.let { a_2.B(it) }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val params = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                b_2.z(params)
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.attributes = params
        }
    }
    abstract fun createBinding(): T
    abstract fun initData()
    abstract fun initView()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding=createBinding()
        setContentView(binding!!.root)
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
