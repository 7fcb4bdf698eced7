/*
 * Observes the junk-done screen's news paging results, with kind choosing the role. kind 0
 * receives a page of items: it appends them to the adapter and toggles the list's visibility, and
 * an empty or null page marks the end of loading. Any other value receives a failure: it marks
 * load-more as failed when the page is past the first, then shows the error view.
 */
package app.pag

import android.view.View
import androidx.lifecycle.Observer
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity

class ScanJunkObserver(
    private val activity: ScanJunkDoneActivity,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val list = t as List<*>?
                if (!list.isNullOrEmpty()) {
                    activity.adapter?.loadMoreModule()?.loadMoreComplete()
                    // The first page replaces whatever was shown before
                    if (activity.type == 1) {
                        activity.adapter?.data?.clear()
                    }
                    activity.adapter?.addData(list)
                    // isEmpty() is Boolean? here, so a null adapter yields null and hides the list
                    // just as an empty one does.
                    activity.adapter?.data?.isEmpty().let {
                        if (it == false) {
                            activity.binding.list.visibility = View.VISIBLE
                        } else {
                            activity.binding.list.visibility = View.GONE
                        }
                    }
                    activity.binding.loading.root?.let {
                        it.visibility = View.GONE
                    }
                } else {
                    activity.adapter?.loadMoreModule()?.loadMoreEnd()
                }
            }
            else -> {
                t as String?
                if (activity.type > 1) {
                    activity.adapter?.loadMoreModule()?.loadMoreFail()
                }
                activity.binding.list.visibility = View.GONE
                activity.binding.loading.showError()
            }
        }
    }
}
