/*
 * Receives a page of wallpaper items as a function callback and merges it into WallpaperFragment's
 * list: a refresh replaces the list, and a load-more appends to it. After changing the data it
 * redraws the whole adapter and closes the matching SmartRefreshLayout animation. It then switches
 * between the list and binding.leftPanel depending on whether the new page was empty, and nothing
 * runs once the fragment is no longer added.
 */
package app.bridge

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class DataLoadedCallback(
    fragment: WallpaperFragment,
    refresh: Boolean,
    adapter: RecyclerView.Adapter<*>,
    refreshLayout: RefreshLayout?
) : (List<Map<String, Any>>) -> Unit {


    private var adapter: RecyclerView.Adapter<*> = adapter
    private var refresh: Boolean = refresh
    private var refreshLayout: RefreshLayout? = refreshLayout
    private var fragment: WallpaperFragment = fragment

    init {
        this.adapter = adapter
        this.refresh = refresh
        this.refreshLayout = refreshLayout
        this.fragment = fragment
    }


    override fun invoke(data: List<Map<String, Any>>) {
        fragment.apply {

            // Skipped when the fragment is detached, because the binding, the refresh layout and
            // the adapter belong to a view that may already be gone.
            if (isAdded) {

                if (refresh) {
                    this.data = data
                } else {
                    // Appends the new page to what the fragment already holds: 20 held items plus
                    // a page of 10 gives 30.
                    this.data = this.data + data
                }

                adapter.notifyDataSetChanged()

                if (refresh) {
                    (refreshLayout as SmartRefreshLayout?)?.finishRefresh()
                } else {
                    (refreshLayout as SmartRefreshLayout?)?.finishLoadMore(true)
                }

                // Checks the size of the incoming page, not the merged list, so an empty load-more
                // keeps earlier items visible and only shows the no-more-data footer.
                if (data.size == 0) {
                    if (!refresh) {
                        (refreshLayout as SmartRefreshLayout?)?.finishLoadMoreWithNoMoreData()
                    } else {

                        binding.refresh.visibility = View.GONE
                        binding.leftPanel.visibility = View.VISIBLE
                    }
                } else {

                    binding.refresh.visibility = View.VISIBLE
                    binding.leftPanel.visibility = View.GONE
                }
            }
        }
    }
}
