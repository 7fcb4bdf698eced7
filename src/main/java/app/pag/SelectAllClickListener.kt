/*
 * Toggles a whole card's selection when its select-all control is clicked. mode chooses the flag,
 * item list, binding section and adapter, and the three branches differ only in these. The flag
 * alone decides the direction, whatever state the items are in. total is reset and summed only
 * when selecting, so a deselect shows zero. The adapter then redraws every row and refreshTotals
 * is called.
 */
package app.pag

import android.view.View
import app.pelbevan.databinding.MainBinding
import app.util2.ByteSize
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity

class SelectAllClickListener(
    private val total: kotlin.jvm.internal.Ref.LongRef,
    private val activity: ScanJunkActivity,
    private val mode: Int,
) : android.view.View.OnClickListener {

    /**
     * Selects or deselects ALL items in ONLY the clicked card's RecyclerView.
     * Updates size label and check icon inside the clicked card.
     *
     * mode 0: isFirstLaunch → residualItems (sectionA)
     * mode 1: isBusy        → junkItems (topBar)
     * other:  isDone        → cacheItems (bodyList)
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Clearing first keeps sums from earlier clicks out of the result. For example,
                // selecting items of 300 and 700 bytes gives 1000.
                total.element = 0L
                // A flag that is now true means this click selects all; a flag that is now false
                // means it deselects all.
                activity.isFirstLaunch = !activity.isFirstLaunch
                if (activity.isFirstLaunch) {
                    for (item in activity.residualItems) { item.selectState = 1; total.element += item.size }
                    (activity.binding as MainBinding).sectionA.text1.text =
                        app.util.AdRenderUtils.formatBytes(ByteSize(total.element), activity)
                    (activity.binding as MainBinding).sectionA.icon3.setImageResource(R.drawable.ic_check_circle)
                } else {
                    // total is still 0 here, so the label shows ByteSize(0).
                    for (item in activity.residualItems) item.selectState = 0
                    (activity.binding as MainBinding).sectionA.text1.text =
                        app.util.AdRenderUtils.formatBytes(ByteSize(total.element), activity)
                    (activity.binding as MainBinding).sectionA.icon3.setImageResource(R.drawable.ic_check_circle_outline)
                }
                // notifyDataSetChanged is used because every row's selectState changed at once.
                activity.mediaAdapter?.notifyDataSetChanged()
                activity.refreshTotals()
            }
            1 -> {
                total.element = 0L
                activity.isBusy = !activity.isBusy
                if (activity.isBusy) {
                    // The same pattern applies to junkItems: each item is marked 1 and its size is
                    // added to total.
                    for (item in activity.junkItems) { item.selectState = 1; total.element += item.size }
                    (activity.binding as MainBinding).topBar.text1.text =
                        app.util.AdRenderUtils.formatBytes(ByteSize(total.element), activity)
                    (activity.binding as MainBinding).topBar.icon3.setImageResource(R.drawable.ic_check_circle)
                } else {
                    for (item in activity.junkItems) item.selectState = 0
                    (activity.binding as MainBinding).topBar.text1.text =
                        app.util.AdRenderUtils.formatBytes(ByteSize(total.element), activity)
                    (activity.binding as MainBinding).topBar.icon3.setImageResource(R.drawable.ic_check_circle_outline)
                }
                // trashAdapter holds the junkItems rows that ScanJunkRunnable filled.
                activity.trashAdapter?.notifyDataSetChanged()
                activity.refreshTotals()
            }
            else -> {
                total.element = 0L
                activity.isDone = !activity.isDone
                if (activity.isDone) {
                    // With cacheItems sized 200 and 50, total becomes 250 and bodyList.text1 shows
                    // that amount.
                    for (item in activity.cacheItems) { item.selectState = 1; total.element += item.size }
                    (activity.binding as MainBinding).bodyList.text1.text =
                        app.util.AdRenderUtils.formatBytes(ByteSize(total.element), activity)
                    (activity.binding as MainBinding).bodyList.icon3.setImageResource(R.drawable.ic_check_circle)
                } else {
                    for (item in activity.cacheItems) item.selectState = 0
                    (activity.binding as MainBinding).bodyList.text1.text =
                        app.util.AdRenderUtils.formatBytes(ByteSize(total.element), activity)
                    (activity.binding as MainBinding).bodyList.icon3.setImageResource(R.drawable.ic_check_circle_outline)
                }
                // GarbageItemClickListener updates the same bodyList text1, icon3 and isDone when
                // a single row is toggled.
                activity.appCacheAdapter?.notifyDataSetChanged()
                activity.refreshTotals()
            }
        }
    }

}
