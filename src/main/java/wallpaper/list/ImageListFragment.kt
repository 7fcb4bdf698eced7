/*
 * Shows one section's wallpapers as a two-column grid, loaded one page at a time through
 * WallpaperViewModel. setupData connects the adapter, its load-more module, pull-to-refresh and
 * item clicks to WallpaperListener, which moves `page` forward and asks the view model for the
 * next page. setupViews reads the section from the arguments, restores the saved `shownIds`,
 * requests the first page and observes the view model. The wallpapers observer adds each page to
 * the list and replaces the list on page 1. The error observer moves `page` back so that the same
 * page is requested again.
 */
package wallpaper.list

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.FragmentImageBinding
import app.media.DialogClickListener
import app.wallpaper2.WallpaperViewModel
import com.privelor.launcherhsdprosdio.entity.WallpaperImage
import com.privelor.launcherhsdprosdio.view.LoadingView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import wallpaper.BindingFragment
import wallpaper.GridSpacingDecoration
import wallpaper2.WallpaperAdapter

class ImageListFragment : BindingFragment<FragmentImageBinding>() {
    lateinit var viewModel: WallpaperViewModel
    var adapter: WallpaperAdapter? = null
    val items = ArrayList<WallpaperImage>()
    var page = 1
    /**
     * Holds a string resource id taken from the arguments, and that string's text is the
     * preference key for `shownIds`; -1 means no id was given.
     */
    var sectionTitle = -1
    /**
     * Holds page numbers and wallpaper ids, both as strings, and a page number in this list means
     * that page has already been sampled.
     */
    val shownIds = ArrayList<String>()

    override fun createBinding(): FragmentImageBinding {
        val view = this.layoutInflater.inflate(2131558903, null, false)
        // Each lookup sets `id` first, so if a view is null the exception below names the missing
        // view.
        var id = 2131363627
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363627)
        if (recyclerView != null) {
            id = 2131363969
            val loadingView = ViewBindings.findChildViewById<LoadingView>(view, 2131363969)
            if (loadingView != null) {
                id = 2131363977
                val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131363977)
                if (refreshLayout != null) {
                    // Reached only when all three child views are found.
                    return FragmentImageBinding(view as ConstraintLayout, recyclerView, loadingView, refreshLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupData() {
        binding!!.loadingView.setOnRefreshListener(DialogClickListener(this, 16))
        // Each listener role gets its own WallpaperListener, and each one points back at this
        // fragment.
        binding!!.refreshLayout.setOnRefreshListener(WallpaperListener(this))
        val adapter = WallpaperAdapter()
        adapter.setData(this.items)
        val module = adapter.loadMoreModule()
        module.setOnLoadMoreListener(WallpaperListener(this))
        module.isEnableLoadMore = true
        adapter.setOnItemClickListener(WallpaperListener(this))
        this.adapter = adapter

        // The grid has two spans, and ImageSpanSizeLookup decides for each position how many of
        // them an item takes.
        val manager = GridLayoutManager(context, 2)
        manager.setSpanSizeLookup(ImageSpanSizeLookup(this))

        val recycler = binding!!.recyclerView
        recycler.setAdapter(this.adapter)
        recycler.setLayoutManager(manager)
        recycler.addItemDecoration(GridSpacingDecoration())
    }

    override fun setupViews() {
        val bundle = arguments
        this.sectionTitle = bundle?.getInt("section_title") ?: -1
        this.shownIds.clear()
        try {
            // A -1 or unknown id makes getString throw, and so does the `!!` when the key has no
            // stored value. Both cases land in the catch and leave `shownIds` empty.
            val identifier = resources.getString(this.sectionTitle)
            val string = SPUtils.getInstance().getString(identifier)!!
            // An empty stored string counts as no data, so it is never passed to Gson.
            val data = if (TextUtils.isEmpty(string)) {
                null
            } else {
                Gson().fromJson(string, Array<String>::class.java)
            }
            if (data != null) this.shownIds.addAll(data)
        } catch (e: Exception) {
            Log.e("ImageFragment", "initData: ", e)
        }

        this.viewModel = ViewModelProvider(this).get(WallpaperViewModel::class.java)
        // Because `page` starts at 1, this first request is for page 1.
        viewModel.loadWallpapers(this.page, this.sectionTitle)

        binding!!.loadingView.showContentState()

        viewModel.error.observe(viewLifecycleOwner) {
            // A failed pull-to-refresh only ends the refresh and shows a toast. Any other failure
            // on page 1 shows the empty state.
            val state = binding!!.refreshLayout.state
            if (state == RefreshState.Refreshing) {
                binding!!.refreshLayout.finishRefresh()
                Toast.makeText(activity, "Refresh failure!", Toast.LENGTH_SHORT).show()
            } else if (page == 1) {
                binding!!.loadingView.showEmptyState()
            }
            // This undoes the increment made in onLoadMore. For example, if page 3 fails, `page`
            // goes back to 2, so the next load-more asks for page 3 again.
            if (page > 1) {
                page--
                val module = this.adapter?.loadMoreModule()
                if (module != null) {
                    module.loadMoreFail()
                }
            }
        }

        viewModel.wallpapers.observe(viewLifecycleOwner) { value ->
            val wallpapers = value as List<WallpaperImage>?
            val contentView = binding!!.loadingView.contentView
            contentView?.setVisibility(View.GONE)
            val state = binding!!.refreshLayout.state
            if (state == RefreshState.Refreshing) {
                binding!!.refreshLayout.finishRefresh()
                Toast.makeText(activity, "Refresh successfully!", Toast.LENGTH_SHORT).show()
            }
            // A null or empty result shows the empty state on page 1. On a later page it tells the
            // load-more footer that there is no more data.
            if (wallpapers.isNullOrEmpty()) {
                if (this.page == 1) {
                    binding!!.loadingView.showEmptyState()
                } else {
                    val module = adapter?.loadMoreModule()
                    if (module != null) {
                        module.loadMoreEnd()
                    }
                }
                return@observe
            }
            val module = this.adapter?.loadMoreModule()
            if (module != null) {
                module.loadMoreComplete()
            }
            // On the first load of a page, mark up to six random wallpapers of it and persist the list
            if (!this.shownIds.contains(this.page.toString())) {
                // The page marker is added before sampling, so a later result for the same page
                // number is never sampled again.
                this.shownIds.add(this.page.toString())

                // A page with fewer than six items has all of its items taken.
                for (wallpaper in wallpapers.shuffled().take(6)) {
                    if (!this.shownIds.contains(wallpaper.id.toString())) {
                        this.shownIds.add(wallpaper.id.toString())
                    }
                    try {
                        val name = resources.getString(this.sectionTitle)
                        // The whole list, page markers included, is saved as a JSON string array
                        // under the section's title text, which is the key setupViews reads back.
                        SPUtils.getInstance().put(name, Gson().toJson(this.shownIds))
                    } catch (e: Exception) {
                        Log.e("ImageFragment", "saveCuratedVipData: ", e)
                    }
                }
            }
            // The adapter's selected collection is refilled with the current contents of
            // `shownIds`.
            this.adapter?.selectedIds?.let {
                it.clear()
                it.addAll(this.shownIds)
            }
            // Page 1 means a fresh load, so the old rows are dropped before the new page is added.
            if (this.page == 1) {
                this.items.clear()
                this.adapter?.data?.clear()
            }
            this.adapter?.addData(wallpapers)
        }
    }

}
