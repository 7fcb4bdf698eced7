/*
 * Routes SmartRefreshLayout's pull-to-refresh and load-more events into MainActivity.loadPage.
 * Each call passes the layout to finish, with true for a refresh and false for a load-more. The
 * adapter is read from the ObjectRef when each event fires, so it can be assigned after this
 * listener is registered.
 */
package app.wallpaper4

import androidx.recyclerview.widget.RecyclerView
import com.app.pelbevan.MainActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.jvm.internal.Ref

internal class RefreshListener(
    private val activity: MainActivity,
    private val adapter: Ref.ObjectRef<RecyclerView.Adapter<*>>
) : OnRefreshListener, OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = activity
        val adapter = adapter
        activity.loadPage(adapter.element, false, refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val activity = activity
        val adapter = adapter
        activity.loadPage(adapter.element, true, refreshLayout)
    }
}
