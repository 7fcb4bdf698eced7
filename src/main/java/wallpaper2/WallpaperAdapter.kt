/*
 * Binds WallpaperImage items to ui_item_wallpaper rows. Each row loads the item's cover into
 * coverIV with Glide, center-cropped, and shows timeTV only when selectedIds holds the item's id.
 */
package wallpaper2

import android.widget.ImageView
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.entity.WallpaperImage
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import modules.ConvertibleItem

class WallpaperAdapter : ScanResultAdapter(R.layout.ui_item_wallpaper), ConvertibleItem {
    /**
     * Entries are compared with data.id.toString(), so they must use that string form.
     */
    val selectedIds = ArrayList<String>()

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Items of any other type fail this cast.
        val data = item as WallpaperImage
        Glide.with(context)
            .load(data.cover_url)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.coverIV))
        holder.setGone(R.id.timeTV, !selectedIds.contains(data.id.toString()))
    }
}
