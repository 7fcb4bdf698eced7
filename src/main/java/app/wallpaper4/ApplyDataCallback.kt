/*
 * Applies a fetched page of wallpaper entries to MainActivity's list: a refresh replaces
 * activity.data, while a load-more appends to it. The adapter is then redrawn and the matching
 * refresh or load-more animation is ended. An empty page either marks the list as having no more
 * data (load-more) or swaps the list for the empty view (refresh).
 */
package app.wallpaper4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.pelbevan.MainActivity
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class ApplyDataCallback(
    private val isRefresh: Boolean,
    private val activity: MainActivity,
    private val adapter: RecyclerView.Adapter<*>,
    private val refreshLayout: RefreshLayout?
) : (List<Map<String, Any>>) -> Unit {
    override fun invoke(data: List<Map<String, Any>>) {
        if (isRefresh) {
            activity.data = data
        } else {
            activity.data += data
        }
        LogUtils.d(activity.tag, "getdata: " + activity.data.size)
        adapter.notifyDataSetChanged()
        val refreshLayout = refreshLayout
        if (isRefresh) {
            (refreshLayout as SmartRefreshLayout?)?.finishRefresh()
        } else {
            (refreshLayout as SmartRefreshLayout?)?.finishLoadMore(true)
        }
        val data = data
        // Visibility follows only this page. An empty load-more leaves the current list on screen,
        // while a non-empty page of either kind restores the list and hides the empty view.
        if (data.size == 0) {
            if (!isRefresh) {
                (refreshLayout as SmartRefreshLayout?)?.finishLoadMoreWithNoMoreData()
            } else {
                activity.mainBinding.refreshLayout.visibility = View.GONE
                activity.mainBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            activity.mainBinding.refreshLayout.visibility = View.VISIBLE
            activity.mainBinding.emptyView.visibility = View.GONE
        }
    }
}
