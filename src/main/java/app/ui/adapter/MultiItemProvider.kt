/*
 * Binds list rows in one of two modes. Id 1 selects the default item layout and any other id the
 * drawable layout. When binding, id 0 treats the item as a bare Drawable icon, and every other id
 * treats it as an AppInfo, setting its icon and name and sizing the row to one fifth of the usable
 * screen width.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import android.graphics.drawable.Drawable
import app.model.AppInfo
import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MultiItemProvider(val adapterId: Int) :
    ScanResultAdapter(if (adapterId == 1) R.layout.rv_item_default else R.layout.rv_item_drawable)
{
    override fun convert(holder: BaseViewHolder, item: Any)
    {
       when (adapterId) {
        0 ->
        {
            holder.setImageDrawable(R.id.item_iv_icon,
                    item as Drawable)
        }
        else ->
        {
            // Throws ClassCastException if the item is not an AppInfo.
            item as AppInfo
            holder.setImageDrawable(R.id.item_iv_icon, item.icon)
            holder.setText(R.id.item_tv_name, item.name)
            // Five items share the screen width minus the side margin
            val size = (ScreenUtils.getScreenWidth() - AdaptScreenUtils.pt2Px(15f)) / 5
            // Example: a 1080 px screen where 15pt converts to 45 px gives 207 px per item.
            holder.itemView.layoutParams.width = size.toInt()
        }
    }
    }

}
