/*
 * Shows wallpaper categories as tabs over a ViewPager, using a light status bar and a white
 * navigation bar, with a back button that finishes the screen. The pager content comes from
 * WallpaperPagerAdapter, and TabLayoutMediator links the tabs to the pages.
 */
package com.privelor.launcherhsdprosdio.page.wallpaper

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.WindowManager
import app.bridge.WallpaperPagerAdapter
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayoutMediator
import app.pelbevan.databinding.WallpaperBinding

class WallpaperActivity : BaseActivity<WallpaperBinding>() {
    private lateinit var adapter: WallpaperPagerAdapter

    @SuppressLint("CheckResult")
    override fun createBinding(): WallpaperBinding {
        return WallpaperBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this,true)
        // Clearing translucent navigation and adding system bar backgrounds lets the white
        // navigation bar color actually apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setNavigationBarColor(Color.WHITE) // 设置导航栏颜色为白色
        binding.backButton.setOnClickListener {
            finish()
        }
        adapter = WallpaperPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // attach requires the pager to already have an adapter, otherwise it throws
        // IllegalStateException, so the adapter is assigned first.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = if (position == 0) "Hot Wallpaper" else "Hot Heart"
        }.attach()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
