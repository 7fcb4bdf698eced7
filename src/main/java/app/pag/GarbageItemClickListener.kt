package app.pag

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import app.pelbevan.databinding.MainBinding
import app.listener.ItemClickListener
import com.privelor.launcherhsdprosdio.page.scan.model.GarbageModel
import app.util2.ByteSize
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity

class GarbageItemClickListener(
    private val total: kotlin.jvm.internal.Ref.LongRef,
    private val activity: ScanJunkActivity,
) : ItemClickListener {


    /**
     * Called when a single garbage item in BodyList is toggled.
     * Recalculates the selected total size and keeps the "clean all"
     * checkbox in sync: unchecked if ANY card remains deselected,
     * checked only when ALL cards are selected.
     */
    override fun onItemClick(adapter: ScanResultAdapter, view: View, position: Int) {
        // Any selected value other than 0 becomes 0, so the toggle only ever yields 0 or 1.
        val model = adapter.items[position] as GarbageModel
        model.selectState = if (model.selectState == 0) 1 else 0
        adapter.notifyItemChanged(position)

        // Recalculate total from all selected cacheItems
        total.element = 0L
        // The total counts only cacheItems, so the toggle shows in it only when the adapter holds
        // those same objects.
        for (item in activity.cacheItems) if (item.selectState == 1) total.element += item.size
        (activity.binding as MainBinding).bodyList.text1.text =
            app.util.AdRenderUtils.formatBytes(ByteSize(total.element), activity)

        // Auto-sync "clean all" checkbox
        if (activity.cacheItems.any { it.selectState == 0 }) {
            (activity.binding as MainBinding).bodyList.icon3.setImageResource(R.drawable.ic_check_circle_outline)
            // Keeping isDone in sync lets the next select-all click invert the real state.
            activity.isDone = false
            activity.refreshTotals()
        } else {
            (activity.binding as MainBinding).bodyList.icon3.setImageResource(R.drawable.ic_check_circle)
            // Also reached when cacheItems is empty, since any() is then false.
            activity.isDone = true
            activity.refreshTotals()
        }
    }

}
