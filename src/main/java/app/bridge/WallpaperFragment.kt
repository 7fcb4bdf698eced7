/*
 * Hosts a pull-to-refresh wallpaper feed with two items per row and a horizontal theme strip, and
 * loads the feed page by page from a tag-filtered query. setupData wires the banner, the panel
 * click, both adapters and the refresh and load-more listeners. It then either triggers an
 * automatic refresh or calls loadPage directly. loadPage resolves selectedIndex into the shared
 * currentTheme, advances page and hands the response to DataLoadedCallback or LoadFailedCallback.
 * onWallpaperClicked logs the theme, counts clicks persistently and routes every second click
 * through an interstitial instead of opening DetailsActivity itself.
 */
package app.bridge

import android.content.Intent
import android.graphics.Color
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.RefreshListBinding
import app.http.CallbackDispatcher
import app.media.DialogClickListener
import app.media2.SdkDispatcher
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshHandle
import com.app.pelbevan.DetailsActivity
import com.app.pelbevan.Utli
import com.app.pelbevan.WallpaperCacheData
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.internal.Ref
import wallpaper.BindingFragment

class WallpaperFragment : BindingFragment<RefreshListBinding>() {
    /**
     * Counts pages already requested. loadPage increments it before building the query, so the
     * first request asks for page 1.
     */
    var page = 0
    /**
     * WallpaperPairAdapter reads this list directly, so it must be assigned before the list is
     * bound; setupData sets it to an empty list before attaching the adapter.
     */
    lateinit var data: List<Map<String, Any>>
    /**
     * Indexes themes or themeColors in loadPage and marks the highlighted tab in ThemeAdapter, so
     * it must stay below the size of whichever list is active.
     */
    var selectedIndex = 0
    /**
     * When true, loadPage takes the tag from a themeColors name instead of from the theme list.
     */
    var useColorThemes = false
    val sparseArray: SparseArray<WallpaperCacheData> = SparseArray()
    val themeColors = arrayOf(
        mapOf("name" to "pink", "color" to Color.parseColor("#fd8ba4")),
        mapOf("name" to "red", "color" to Color.parseColor("#e12738")),
        mapOf("name" to "orange", "color" to Color.parseColor("#fc8730")),
        mapOf("name" to "yellow", "color" to Color.parseColor("#ecc802")),
        mapOf("name" to "green", "color" to Color.parseColor("#5ec843")),
        mapOf("name" to "blue", "color" to Color.parseColor("#3ed1fe")),
        mapOf("name" to "purple", "color" to Color.parseColor("#8a59c9"))
    )

    val requireBinding get() = binding as RefreshListBinding

    override fun createBinding(): RefreshListBinding {
        val root = layoutInflater.inflate(2131558909, null, false)
        // Finds a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // This child is only checked for presence and is not passed to the binding.
        requireChild<LinearLayout>(2131361820)
        val nativeAdContainer2 = requireChild<FrameLayout>(2131361887)
        val wallpaperList = requireChild<RecyclerView>(2131362661)
        val bannerAdLayout2 = requireChild<LinearLayout>(2131363562)
        val bannerAdLayout = requireChild<LinearLayout>(2131363628)
        val smartRefreshLayout = requireChild<SmartRefreshLayout>(2131363629)
        val themeList = requireChild<RecyclerView>(2131363824)
        return RefreshListBinding(
            root as ConstraintLayout,
            nativeAdContainer2,
            wallpaperList,
            bannerAdLayout2,
            bannerAdLayout,
            smartRefreshLayout,
            themeList
        )
    }

    override fun setupViews() {

    }

    override fun setupData() {
        getActivity()?.let {
            AdsHelper.getBannerCollapsible(it, CallbackDispatcher(this, 14)::invoke)
        }
        requireBinding.rightPanel.setOnClickListener(DialogClickListener(this, 11))
        data = ArrayList()
        requireBinding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = WallpaperPairAdapter(this)
        requireBinding.list.adapter = adapter
        // Wrapped in a Ref.ObjectRef so ThemeAdapter reads the list through the same holder.
        val titles = Ref.ObjectRef<MutableList<String>>().apply {
            element = getResources().getStringArray(R.array.home_type).toMutableList()
        }
        val icons = mutableListOf(
            2131232226, 2131232226, 2131232227, 2131232228, 2131232229, 2131232230, 2131232231, 2131232232, 2131232233
        )
        // Non-promoted users lose the first tab here, and loadPage drops its first theme too, so
        // selectedIndex means the same tab in both places. For example, a non-promoted user sees 8
        // tabs, and index 0 means Nature.
        if (!UserAttribution.isPromoteUser()) {
            titles.element.removeAt(0)
            icons.removeAt(0)
        }
        // If the sizes differ, the tab strip is left without an adapter.
        if (icons.size == titles.element.size) {
            requireBinding.secondList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            requireBinding.secondList.adapter = ThemeAdapter(this, icons, titles, adapter)
        }
        requireBinding.refresh.setOnRefreshListener(RefreshLoadListener(this, adapter))
        val refreshLayout = requireBinding.refresh
        refreshLayout.setOnLoadMoreListener(RefreshLoadListener(this, adapter))
        // On page 0, autoRefresh starts the first load through the refresh listener. Otherwise
        // loadPage runs without reset and requests page + 1.
        if (page == 0) {
            requireBinding.refresh.autoRefresh()
        } else {
            loadPage(adapter)
        }
    }

    fun onWallpaperClicked(data: Map<String, Any>) {
        val params = ArrayMap<String, String>()
        params["Theme"] = currentTheme
        MyAnalyticsHelper.logEvent("Click_Wallpaper_Theme", params)
        // The count persists in preferences across launches. Clicks 2, 4, 6 go through the
        // interstitial with SdkDispatcher carrying the item, while clicks 1, 3, 5 open
        // DetailsActivity here.
        val clickCount = SPUtils.getInstance().getLong("WALLPAPER_ITEM_CLICK_NUM", 0L) + 1
        SPUtils.getInstance().put("WALLPAPER_ITEM_CLICK_NUM", clickCount)
        if (clickCount % 2 == 0L) {
            getActivity()?.let {
                AdsHelper.showInterstitialAd(it, SdkDispatcher(this, data, 12))
            }
        } else {
            val cache = CacheDoubleUtils.getInstance()
            try {
                // The counter defaults to "1" and is stored as a string. A non-numeric value makes
                // toInt throw, so the catch logs it and neither the activity starts nor the
                // counter advances.
                val count = cache.getString("clickpaper", "1").toInt()
                if (count % Utli.clickpaper == 0) {
                    val i = Intent(requireContext(), DetailsActivity::class.java)
                    // The item map is passed to DetailsActivity as a JSON string under the "data"
                    // extra.
                    i.putExtra("data", Gson().toJson(data))
                    startActivity(i)
                } else {
                    val i = Intent(requireContext(), DetailsActivity::class.java)
                    i.putExtra("data", Gson().toJson(data))
                    startActivity(i)
                }
                cache.put("clickpaper", (count + 1).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadPage(adapter: RecyclerView.Adapter<*>, reset: Boolean = false, refresh: RefreshHandle? = null) {
        val themes = mutableListOf("Pokemon", "Nature", "Landscape", "Abstract", "Space", "Cityscape", "Flowers", "Beach", "Forest")
        if (!UserAttribution.isPromoteUser()) {
            themes.removeAt(0)
        }
        // currentTheme lives in the companion object, so every instance shares it, and
        // onWallpaperClicked later reports it to analytics.
        currentTheme = if (useColorThemes) {
            themeColors[selectedIndex]["name"].toString()
        } else {
            themes[selectedIndex].lowercase()
        }
        if (reset) page = 0
        // The query filters by currentTheme, asks for 20 items per page and adds lw_type=image for
        // non-promoted users. For example, a reset load of Nature for such a user asks for
        // tags=nature&lw_type=image&page=1&pageSize=20.
        page++
        Utli.getData(
            "/pages?" + "tags=" + currentTheme + "&" + (if (UserAttribution.isPromoteUser()) "" else "lw_type=image&") + "page=" + page + "&pageSize=20&&channel=auralaunch",
            DataLoadedCallback(this, reset, adapter, refresh),
            LoadFailedCallback(this, reset, refresh)
        )
    }

    companion object {
        /**
         * Empty until the first loadPage call sets it.
         */
        var currentTheme = ""
    }
}
