/*
 * Gives each grid cell an 8 dp gap: half of it on each side, all of it above, none below.
 */
package wallpaper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing around the cells of a grid. */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With density 2.75, 8 × 2.75 = 22 px, so left and right get 11 and top gets 22.
        val space = (8 * view.resources.displayMetrics.density).toInt()
        outRect.set(space / 2, space, space / 2, 0)
    }
}
