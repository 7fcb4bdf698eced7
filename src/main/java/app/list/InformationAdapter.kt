/*
 * Binds each row of a quick adapter list: Glide loads the cover image with rounded corners into
 * iv_image, and the title and summary fill the two text views.
 */
package app.list

import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import android.widget.ImageView
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.entity.InformationBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import modules.ConvertibleItem

class InformationAdapter : ScanResultAdapter(R.layout.item_infomation), ConvertibleItem {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item in this adapter must be an InformationBean, or this cast throws
        // ClassCastException.
        val information = item as InformationBean

        // RoundedCorners takes its radius in pixels, so 30 stays the same pixel size on every
        // screen density.
        Glide.with(getContext())
            .load(information.cover_url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(holder.getView<ImageView>(R.id.iv_image))
        holder.setText(R.id.tv_article_title, information.title)
        holder.setText(R.id.tv_article_summary, information.summary)
    }
}
