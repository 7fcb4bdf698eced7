/*
 * Runs when a page request fails. It ends the refresh or load-more animation as unsuccessful,
 * hides the list behind the empty view and shows a short toast. activity.data is not changed here.
 */
package app.wallpaper4

import android.view.View
import android.widget.Toast
import com.app.pelbevan.MainActivity
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class NetworkFailureHandler(
    private val activity: MainActivity,
    private val refresh: Boolean,
    private val refreshLayout: RefreshLayout?
) : () -> Unit {
    override fun invoke() {
        LogUtils.d(activity.tag, "网络接口请求失败")
        val refreshLayout = refreshLayout
        if (refresh) {
            (refreshLayout as SmartRefreshLayout?)?.finishRefresh(0, false, null)
        } else {
            (refreshLayout as SmartRefreshLayout?)?.finishLoadMore(false)
        }
        activity.mainBinding.refreshLayout.visibility = View.GONE
        activity.mainBinding.emptyView.visibility = View.VISIBLE
        Toast.makeText(activity, activity.getString(2131952316), Toast.LENGTH_SHORT).show()
    }
}
