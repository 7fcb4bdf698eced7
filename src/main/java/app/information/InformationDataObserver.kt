package app.information

import androidx.lifecycle.Observer

import com.privelor.launcherhsdprosdio.page.information.InformationActivity

/** InformationActivity's SearchViewModel observers: kind 0 receives a page of articles, any other kind a failure message. */
class InformationDataObserver(val activity: InformationActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = activity.binding
        binding.refresh.finishRefresh()
        when (kind) {
            0 -> {
                val list = value as List<*>?
                if (!list.isNullOrEmpty()) {
                    activity.adapter.loadMoreModule().loadMoreComplete()
                    // The first page replaces what was shown before; later pages are appended.
                    if (activity.page == 1) {
                        activity.adapter.data.clear()
                        activity.adapter.notifyDataSetChanged()
                    }
                    activity.adapter.addData(list)
                    binding.loading.showContentState()
                } else {
                    // An empty page means there is nothing more to load.
                    activity.adapter.loadMoreModule().loadMoreEnd()
                    if (activity.adapter.data.isEmpty()) {
                        binding.loading.showEmptyState()
                    }
                }
            }
            else -> {
                if (activity.page > 1) {
                    activity.page--
                    activity.adapter.loadMoreModule().loadMoreFail()
                } else {
                    binding.loading.showErrorState()
                }
            }
        }
    }
}
