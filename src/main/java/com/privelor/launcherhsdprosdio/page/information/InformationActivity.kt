/*
 * Hosts a paged list screen: a SearchViewModel loads pages into an InformationAdapter shown in a
 * RecyclerView inside a pull-to-refresh layout, with a header view, load-more paging and a loading
 * view. initView creates the ViewModel, requests page 1 and attaches observers for results and
 * errors. initData sets up insets, the status bar, a first-versus-later launch analytics event,
 * the adapter with its listeners, and a native ad request. Each listener and observer object
 * receives this activity when it is created.
 */
package com.privelor.launcherhsdprosdio.page.information

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.RefreshLoadingBinding
import app.information.InformationClickListener
import app.information.InformationDataObserver
import app.information.InformationEventHandler
import app.list.InformationAdapter
import app.search.SearchViewModel
import app.http.CallbackDispatcher
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.privelor.launcherhsdprosdio.view.LoadingView
import com.privelor.launcherhsdprosdio.view.SearchView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter

class InformationActivity : BaseActivity<RefreshLoadingBinding>() {
    val TAG = "SearchFragment"
    lateinit var viewModel: SearchViewModel
    lateinit var adapter: InformationAdapter
    /**
     * Page number passed to loadPage; initViewModel resets it to 1 before its request.
     */
    var page = 1

    private fun initViewModel() {
        // The loading view is put into its content state before the first page is requested.
        binding!!.loading.showContentState()
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        page = 1
        viewModel.loadPage(page, query)
        // The integer passed to InformationDataObserver tells the two observers apart: 0 for
        // results, 1 for errors.
        viewModel.results.observe(this, InformationDataObserver(this, 0))
        viewModel.error.observe(this, InformationDataObserver(this, 1))
    }


    /**
     * Always empty, so the loadPage call in initViewModel sends an empty query.
     */
    val query = ""


    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Inflates the layout and looks up every required child view; the first missing one fails.
    override fun createBinding(): RefreshLoadingBinding {
        enableEdgeToEdge()
        val view = layoutInflater.inflate(2131558439, null, false)
        var id = 2131361887
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (frameLayout != null) {
            id = 2131363118
            val icon = ViewBindings.findChildViewById<ImageView>(view, id)
            if (icon != null) {
                val root = view as ConstraintLayout
                id = 2131363627
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = 2131363969
                    val loading = ViewBindings.findChildViewById<LoadingView>(view, id)
                    if (loading != null) {
                        id = 2131363975
                        if (ViewBindings.findChildViewById<SearchView>(view, id) != null) {
                            id = 2131363977
                            val refresh = ViewBindings.findChildViewById<SmartRefreshLayout>(view, id)
                            if (refresh != null) {
                                return RefreshLoadingBinding(root, frameLayout, icon, recyclerView, loading, refresh)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // 初始化 ViewModel
        initViewModel()


    }

    override fun initData() {
        // Pads the root view by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(2131363275)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        BarUtils.transparentStatusBar(this@InformationActivity)
        // The flag stays false until it is written below. So the first showing logs
        // Launch=First_Launch, and every later one logs After_Launch.
        if (SPUtils.getInstance().getBoolean("Search_Page_Show", false)) {
            val bundle = ArrayMap<String, String>()
            bundle.put("Launch", "After_Launch")
            MyAnalyticsHelper.logEvent("Search_Page_Show", bundle)
        } else {
            val bundle = ArrayMap<String, String>()
            bundle.put("Launch", "First_Launch")
            MyAnalyticsHelper.logEvent("Search_Page_Show", bundle)
        }
        // Written after the event is logged, so the first event still reports First_Launch.
        SPUtils.getInstance().put("Search_Page_Show", true)
        val head = LayoutInflater.from(this@InformationActivity)
            .inflate(R.layout.search_item_empty, null)
        // 初始化 Adapter
        adapter = InformationAdapter()
        // The adapter must exist before it is set up here with the header view inflated just
        // above.
        ScanResultAdapter.setupAdapter(adapter, head, 4)
        val adPresenter = adapter.loadMoreModule()
        // Load-more, item actions and pull-to-refresh each get their own InformationEventHandler
        // instance, all bound to this activity.
        adPresenter.setOnLoadMoreListener(InformationEventHandler(this@InformationActivity))
        adPresenter.isEnableLoadMore = true

        adapter.onViewActionListener = InformationEventHandler(this@InformationActivity)

        binding!!.refresh.setOnRefreshListener(InformationEventHandler(this@InformationActivity))

        val recyclerView = binding!!.list

        recyclerView.adapter = adapter

        recyclerView.layoutManager = LinearLayoutManager(this@InformationActivity)

        // InformationClickListener's integer tells its two uses apart: 0 for the loading view's
        // refresh, 1 for the icon click.
        binding!!.loading.setOnRefreshListener(InformationClickListener(this@InformationActivity, 0))

        binding!!.icon.setOnClickListener(InformationClickListener(this@InformationActivity, 1))

        Log.d("NativeAdShow", "SearchFragment")

        // The ad is requested asynchronously against this activity's lifecycle. When it arrives,
        // it goes to a CallbackDispatcher built with this activity and the code 20.
        AdsHelper.getNativeAdAsync(lifecycle) { nativeAd ->
            CallbackDispatcher(this@InformationActivity, 20).invoke(nativeAd)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
    }
}
