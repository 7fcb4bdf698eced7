/*
 * Runs the home screen of a wallpaper app. onCreate inflates and binds the layout, styles the
 * system bars, requests a collapsible banner, fills four RecyclerViews and asks for notification
 * permissions. The vertical feed is paged: loadPage picks a tag from categoryIndex and
 * useColorTheme, advances pageNumber and passes a query path to Utli.getData with success and
 * failure handlers bound to the same feed adapter. The option strip, the refresh and load-more
 * listeners and the click listeners all receive this activity, and these public mutable fields are
 * the state loadPage reads. The companion's handleWallpaperClick alternates, by a persisted click
 * count, between opening DetailsActivity directly and showing an interstitial ad first.
 */
package com.app.pelbevan

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.http.CallbackDispatcher
import app.media2.SdkDispatcher
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshView
import app.wallpaper4.ApplyDataCallback
import app.wallpaper4.CanvasAdapter
import wallpaper.MainBinding
import app.wallpaper4.MainClickListener
import app.wallpaper4.NetworkFailureHandler
import app.wallpaper4.OptionListAdapter
import app.wallpaper4.RefreshListener
import app.wallpaper4.ThemeListAdapter
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Locale
import kotlin.random.Random
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity() {
    val tag: String = MainActivity::class.java.name
    val mIndex = SparseArray<WallpaperCacheData>()
    /**
     * This holds the last page requested. loadPage resets it to 0 on refresh and then increments
     * it, so a refresh asks for page 1.
     */
    var pageNumber: Int = 0
    /**
     * Inside onCreate a local val named data, the intent extra, shadows this field, so the field
     * is reached there only as this.data.
     */
    lateinit var data: List<Map<String, Any>>
    /**
     * There are seven color themes, and loadPage reads only the "name" entry of each as the query
     * tag. The parsed color ints are not read in this file.
     */
    val colorThemes = arrayOf<Map<String, Any?>>(
        mapOf("name" to "pink", "color" to Color.parseColor("#fd8ba4")),
        mapOf("name" to "red", "color" to Color.parseColor("#e12738")),
        mapOf("name" to "orange", "color" to Color.parseColor("#fc8730")),
        mapOf("name" to "yellow", "color" to Color.parseColor("#ecc802")),
        mapOf("name" to "green", "color" to Color.parseColor("#5ec843")),
        mapOf("name" to "blue", "color" to Color.parseColor("#3ed1fe")),
        mapOf("name" to "purple", "color" to Color.parseColor("#8a59c9"))
    )
    /**
     * This indexes colorThemes when useColorTheme is true and clamps to its last entry. Otherwise
     * it indexes the theme list without clamping, so it must stay below that list's size (8 or 9).
     */
    var categoryIndex: Int = 0
    var useColorTheme: Boolean = false
    lateinit var mainBinding: MainBinding

    companion object {
        /**
         * Because this lives in the companion, it is shared by every instance. loadPage writes it,
         * and the click analytics below report it.
         */
        var currentTheme: String = ""
        fun handleWallpaperClick(context: MainActivity, item: Map<String, Any?>) {
            val map = ArrayMap<String, Any>()
            map.put("Theme", currentTheme)
            MyAnalyticsHelper.logEvent("Click_Wallpaper_Theme", map)

            // The click counter is kept in SharedPreferences, so the alternation continues across
            // app restarts.
            var index = SPUtils.getInstance()
                .getLong("WALLPAPER_ITEM_CLICK_NUM", 0L)
            index++
            SPUtils.getInstance().put("WALLPAPER_ITEM_CLICK_NUM", index)
            // Odd counts open the details screen directly, and even counts go through the
            // interstitial. For example, a stored 0 becomes 1 and opens directly, and the next
            // click makes 2 and shows the ad.
            if (index % 2 != 0L) {
                val cache = CacheDoubleUtils.getInstance()
                // This is a second counter kept in CacheDoubleUtils, starting from "1" when
                // absent, and it advances only on the direct path.
                val clickCount = cache.getString("clickpaper", "1")
                try {
                    // A cached value that is not numeric makes toInt throw. The catch then prints
                    // the error, and neither the details screen opens nor the counter advances.
                    var count = clickCount.toInt()
                    when (count % Utli.clickpaper) {
                        0 -> {
                            val intent1 = Intent(context, DetailsActivity::class.java)
                            intent1.putExtra("data", Gson().toJson(item))
                            context.startActivity(intent1)
                        }
                        else -> {
                            val intent = Intent(context, DetailsActivity::class.java)
                            intent.putExtra("data", Gson().toJson(item))
                            context.startActivity(intent)
                        }
                    }
                    count++
                    cache.put("clickpaper", count.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The clicked item is handed to SdkDispatcher with code 25 as the interstitial
                // callback, so any follow-up after the ad is left to that object.
                AdsHelper.showInterstitialAd(
                    context,
                    SdkDispatcher(context, item, 25)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类的onCreate方法，并传递参数
        super.onCreate(savedInstanceState)


        // 设置活动的边到边显示模式
        enableEdgeToEdge()
        // 加载布局并依次查找必需的子视图，创建绑定实例，缺失时抛出异常
        val view = layoutInflater.inflate(2131558446, null, false)
        // As in the loading screen, this records the ID currently being looked up so the exception
        // below names the first missing view.
        var missingId = 2131361820
        val inflated = run {
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361820) ?: return@run null
            missingId = 2131361880
            // This FrameLayout is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131361880) == null) return@run null
            missingId = 2131361887
            val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131361887) ?: return@run null
            missingId = 2131362560
            val sectionLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362560) ?: return@run null
            missingId = 2131362561
            val sectionList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362561) ?: return@run null
            missingId = 2131362562
            val sectionImage = ViewBindings.findChildViewById<ImageView>(view, 2131362562) ?: return@run null
            missingId = 2131362661
            val wallpaperList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362661) ?: return@run null
            missingId = 2131362662
            val themeList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362662) ?: return@run null
            missingId = 2131362823
            val floatImage = ViewBindings.findChildViewById<ImageView>(view, 2131362823) ?: return@run null
            missingId = 2131363118
            val headerImage = ViewBindings.findChildViewById<ImageView>(view, 2131363118) ?: return@run null
            // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
            val rootLayout = view as CoordinatorLayout
            missingId = 2131363562
            val topLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363562) ?: return@run null
            missingId = 2131363628
            val entryLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363628) ?: return@run null
            missingId = 2131363629
            val smartRefresh = ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131363629) ?: return@run null
            missingId = 2131363824
            val optionList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363824) ?: return@run null
            missingId = 2131363950
            val placeholderLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363950) ?: return@run null
            MainBinding(
                rootLayout,
                contentLayout,
                bannerContainer,
                sectionLayout,
                sectionList,
                sectionImage,
                wallpaperList,
                themeList,
                floatImage,
                headerImage,
                topLayout,
                entryLayout,
                smartRefresh,
                optionList,
                placeholderLayout
            )
        }
        if (inflated == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        this.mainBinding = inflated
        // 设置活动的内容视图为main的根布局
        setContentView(this.mainBinding.root)
        // The listener returns the insets unchanged, so it applies no padding of its own.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main),
            { _, insets ->
                insets
            })
        //设置状态栏透明
        BarUtils.transparentStatusBar(this)
        //状态栏字为深色
        BarUtils.setStatusBarLightMode(this, true)
        // Clearing translucent navigation and enabling system-bar background drawing is what lets
        // the navigation bar color set next take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setNavigationBarColor(Color.WHITE) // 导航栏背景色
        // A collapsible banner is requested, and its result is delivered to a CallbackDispatcher
        // built with this activity and code 26.
        AdsHelper.getBannerCollapsible(
            this,
            CallbackDispatcher(this, 26)::invoke
        )


        this.mainBinding.headerImage.setOnClickListener(MainClickListener(this, 0))

        // Random.nextInt(1, 100) yields 1 to 99. Because onCreate then calls loadPage without a
        // refresh, the first request is for page 2 to 100.
        this.pageNumber = if (getIntent().getBooleanExtra("random", false))
            Random.nextInt(1, 100)
        else
            0

        val data = getIntent().getStringExtra("data")
        // A "data" extra opens DetailsActivity straight away with the same JSON string that
        // handleWallpaperClick sends, while this screen is still built underneath.
        if (data != null) {
            val intent = Intent(this, DetailsActivity::class.java)
            intent.putExtra("data", data)
            startActivity(intent)
        }
        // The placeholder is swapped for the content only while the activity is not already
        // finishing.
        if (!isFinishing) {
            this.mainBinding.placeholderLayout.setVisibility(View.GONE)
            this.mainBinding.contentLayout.setVisibility(View.VISIBLE)
            this.mainBinding.floatImage.setVisibility(View.GONE)
        }
        this.mainBinding.entryLayout.setOnClickListener(MainClickListener(this, 1))
        this.mainBinding.floatImage.setOnClickListener(MainClickListener(this, 2))

        this.data = ArrayList()
        this.mainBinding.wallpaperList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // This one feed adapter, in mode 0, is shared by the option strip, both refresh listeners
        // and loadPage, so all of them update the same list.
        val mAdapter = CanvasAdapter(this, 0)
        this.mainBinding.wallpaperList.setAdapter(mAdapter)
        val mAdapter1 = mAdapter

        val themeImageSources = this.getResources().getStringArray(R.array.home_type).toMutableList()
        var titleArray = mutableListOf(
            2131232226,
            2131232226,
            2131232227,
            2131232228,
            2131232229,
            2131232230,
            2131232231,
            2131232232,
            2131232233
        )
        // For users who are not promote users, the first entry of both lists is removed. loadPage
        // drops the first theme under the same check, so positions shift the same way in all
        // three.
        if(!UserAttribution.isPromoteUser()) {
            themeImageSources.removeAt(0)
            titleArray.removeAt(0)
        }
        this.mainBinding.themeList.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        // The adapter receives a Ref.ObjectRef holder whose element is the theme source list, not
        // the list itself.
        this.mainBinding.themeList.setAdapter(ThemeListAdapter(this, Ref.ObjectRef<Any>().apply { element = themeImageSources }))


        // The option strip gets an adapter only when the title and theme lists have equal length,
        // for example 9 and 9. Otherwise it is left without one.
        if (titleArray.size == themeImageSources.size) {
            this.mainBinding.optionList.setLayoutManager(
                LinearLayoutManager(
                    this,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            this.mainBinding.optionList.setAdapter(
                OptionListAdapter(
                    this,
                    Ref.ObjectRef<Any>().apply { element = titleArray },
                    Ref.ObjectRef<Any>().apply { element = themeImageSources },
                    mAdapter1,
                    1
                )
            )
        }


        val smartRefreshLayout = this.mainBinding.refreshLayout
        // Refresh and load-more each get their own RefreshListener instance, and both hold the
        // same feed adapter.
        smartRefreshLayout.setOnRefreshListener(RefreshListener(this, Ref.ObjectRef<RecyclerView.Adapter<*>>().apply { element = mAdapter }))
        val refreshLayout = this.mainBinding.refreshLayout
        refreshLayout.setOnLoadMoreListener(RefreshListener(this, Ref.ObjectRef<RecyclerView.Adapter<*>>().apply { element = mAdapter }))


        this.mainBinding.sectionLayout.setOnClickListener(MainClickListener(this, 3))
        this.mainBinding.sectionList.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        )
        // The section strip uses a separate CanvasAdapter in mode 1, independent of the feed
        // adapter.
        this.mainBinding.sectionList.setAdapter(CanvasAdapter(this, 1))


        // The daily wallpaper notification: onRequestPermissionsResult (88) starts TimeChangeService.
        ActivityCompat.requestPermissions(this, arrayOf("android.permission.FOREGROUND_SERVICE", "android.permission.POST_NOTIFICATIONS"), 88)

        // With no random start page, autoRefresh triggers the refresh listener set above.
        // Otherwise the page chosen earlier is loaded directly with no refresh layout.
        if (this.pageNumber == 0) {
            this.mainBinding.refreshLayout.autoRefresh()
        } else {
            this.loadPage(mAdapter, false, null)
        }
    }

    /**
     * 请求权限结果的回调函数。
     *
     * @param requestCode 请求码，用于标识权限请求
     * @param permissions 请求的权限数组
     * @param grantResults 权限请求的结果数组
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 调用父类方法
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 检查请求码是否为 66
        if (requestCode == 66) {
            // 检查权限结果是否不为空且第一个和第二个权限均被授予
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 启动时间变化服务
                startService(Intent(this, TimeChangeService::class.java))
            }
        }

        // 检查请求码是否为 88
        if (requestCode == 88) {
            // 检查前台服务权限和通知权限是否都被授予
            if (ContextCompat.checkSelfPermission(this, "android.permission.FOREGROUND_SERVICE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
            ) {
                // 如果两个权限都被授予，启动时间变化服务
                startService(Intent(this, TimeChangeService::class.java))
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                // 如果只有通知权限被授予，注册时间变化广播接收器
                val filter = IntentFilter()
                // ACTION_TIME_TICK is sent once a minute and only reaches receivers registered at
                // runtime, which is why this receiver is registered in code.
                filter.addAction(Intent.ACTION_TIME_TICK)
                registerReceiver(TimeChangeReceiver(), filter)
            }
        }
    }


    /**
     * Loads a page of data into the RecyclerView.
     *
     * @param adapter The adapter for the RecyclerView.
     * @param isRefresh Whether the loading is for a refresh.
     * @param refreshLayout The refresh layout for the refresh operation.
     */
    fun loadPage(
        adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?,
        isRefresh: Boolean,
        refreshLayout: RefreshView?,
    ) {
        // 定义主题列表
        val themes = arrayOf(
            "Pokemon", "Nature", "Landscape", "Abstract", "Space",
            "Cityscape", "Flowers", "Beach", "Forest"
        ).toMutableList()
        // Dropping the first theme keeps these positions in step with the option and theme lists
        // trimmed in onCreate.
        if (!UserAttribution.isPromoteUser()) {
            themes.removeAt(0)
        }
        // 根据当前主题或索引选择主题
        val theme = if (this.useColorTheme) {
            // Color mode clamps the upper bound, so a categoryIndex of 9 yields colorThemes[6],
            // which is "purple".
            this.colorThemes[this.categoryIndex.coerceAtMost(this.colorThemes.size - 1)]["name"].toString()
        } else {
            // In theme mode a promote user with categoryIndex 2 gets "landscape", and anyone else
            // gets "abstract" because of the earlier removal.
            themes[this.categoryIndex].lowercase(Locale.ROOT)
        }
        // The tag is stored before the request is sent, so wallpaper-click analytics report the
        // theme that is currently loading.
        currentTheme = theme

        // 如果是刷新操作，重置页码
        if (isRefresh) {
            this.pageNumber = 0
        }
        // pageNumber increments on every call, so a refresh requests page 1 and each load-more
        // requests the next page.
        this.pageNumber++
        // 创建API URL并获取数据
        val apiUrl = "/pages?tags=$currentTheme&${
            if (UserAttribution.isPromoteUser()) "" else "lw_type=image&"
        }page=${this.pageNumber}&pageSize=20&&channel=auralaunch"
        // Using adapter!! means a null adapter throws before any request is made, while
        // refreshLayout may be null, as in the direct call from onCreate. For a non-promote user,
        // tag nature and page 3, the path begins
        // "/pages?tags=nature&lw_type=image&page=3&pageSize=20".
        Utli.getData(
            apiUrl,
            ApplyDataCallback(isRefresh, this, adapter!!, refreshLayout),
            NetworkFailureHandler(this, isRefresh, refreshLayout)
        )
    }
}
