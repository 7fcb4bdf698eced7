/*
 * Applies view-model results to the scan-result list, using the page counter that ScanDoneListener
 * advances. An observer in mode 0 appends each page of items and replaces the list when the
 * counter is 1. An observer in any other mode treats the value as a failure signal: it hides the
 * list and shows the empty view.
 */
package app.pag

import android.view.View
import androidx.lifecycle.Observer
import com.privelor.launcherhsdprosdio.entity.InformationBean
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessDoneActivity

class ScanResultObserver(val activity: ScanProcessDoneActivity,
                         val mode: Int) : Observer<Any?>{

    // mode 0 receives a page of items, any other mode receives a message string
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val data = t as List<InformationBean>?
                if (data.isNullOrEmpty()) {
                    // A null or empty page ends paging and leaves the list as it is.
                    activity.adapter?.loadMoreModule()?.loadMoreEnd()
                } else {
                    // 更新列表数据源
                    activity.adapter?.loadMoreModule()?.loadMoreComplete()
                    // Page 1 is a fresh load, so earlier rows are cleared before the new ones are
                    // added.
                    if (activity.state == 1) {
                        activity.adapter?.items?.clear()
                    }
                    activity.adapter?.addData(data)
                    if (activity.adapter?.items.isNullOrEmpty()) {
                        activity.binding.list.visibility = View.GONE
                    } else {
                        activity.binding.list.visibility = View.VISIBLE
                    }

                    activity.binding.loading.root?.visibility = View.GONE
                }

            }
            else -> {
                val pageNo = t as String?
                if (activity.state > 1) {
                    activity.adapter?.loadMoreModule()?.loadMoreFail()
                }
                activity.binding.list.visibility = View.GONE
                activity.binding.loading.showEmpty()
            }
        }
    }

}
