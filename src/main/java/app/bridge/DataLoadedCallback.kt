package app.bridge

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Applies one loaded page to the fragment. With refresh the list is replaced; otherwise the page
 * is appended to items.
 */
class DataLoadedCallback(
    fragment: WallpaperFragment,
    refresh: Boolean,
    adapter: RecyclerView.Adapter<*>,
    refreshLayout: e7.d_2?
) : (List<Any?>) -> Unit {


    private var adapter: RecyclerView.Adapter<*> = adapter
    private var refresh: Boolean = refresh
    private var refreshLayout: e7.d_2? = refreshLayout
    private var fragment: WallpaperFragment = fragment

    init {
        this.adapter = adapter
        this.refresh = refresh
        this.refreshLayout = refreshLayout
        this.fragment = fragment
    }


    override fun invoke(data: List<Any?>) {
        fragment.apply {

            // After the fragment is detached, binding and the adapter's host are gone, so late
            // results are dropped.
            if (isAdded) {

                if (refresh) {
                    items = data
                } else {
                    items = items + data
                }

                // A full notify is used because a refresh replaces the whole list.
                adapter.notifyDataSetChanged()

                // A null layout is skipped by the safe call. A non-null layout of another type
                // would throw ClassCastException.
                if (refresh) {
                    (refreshLayout as SmartRefreshLayout?)?.l()
                } else {
                    (refreshLayout as SmartRefreshLayout?)?.i(true)
                }

                // An empty refresh hides the list and shows leftPanel. An empty appended page
                // keeps the current list.
                if (data.size == 0) {
                    if (!refresh) {
                        (refreshLayout as SmartRefreshLayout?)?.k()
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
