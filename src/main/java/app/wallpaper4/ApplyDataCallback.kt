package app.wallpaper4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.pelbevan.MainActivity
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Receives one page of results. A refresh replaces the list, and a load-more appends to it.
 */
internal class ApplyDataCallback(
    private val isRefresh: Boolean,
    private val activity: MainActivity,
    private val adapter: RecyclerView.Adapter<*>,
    private val refreshLayout: e7.d_2?
) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        if (isRefresh) {
            activity.items = data
        } else {
            activity.items += data
        }
        LogUtils.d(activity.className, "getdata: " + activity.items.size)
        adapter.notifyDataSetChanged()
        val refreshLayout = refreshLayout
        if (isRefresh) {
            (refreshLayout as SmartRefreshLayout?)?.l()
        } else {
            (refreshLayout as SmartRefreshLayout?)?.i(true)
        }
        val data = data
        // An empty load-more page only signals the layout. An empty refresh hides the list and
        // shows the empty view.
        if (data.size == 0) {
            if (!isRefresh) {
                (refreshLayout as SmartRefreshLayout?)?.k()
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
