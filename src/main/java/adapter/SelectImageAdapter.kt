package adapter

import app.listener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privelor.launcherhsdprosdio.R

/** Image rows whose image taps MultiActionClickListener (modes 4 to 6) reports to [itemClickListener]. */
class SelectImageAdapter : BaseQuickAdapter(R.layout.item_select_image) {

    var itemClickListener: ItemClickListener?
        get() = onItemClickListener
        set(value) { onItemClickListener = value }

    override fun convert(holder: BaseViewHolder, item: Any?) {
    }
}
