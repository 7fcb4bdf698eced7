/*
 * Binds SettingItem rows to SettingViewHolder views. Each bind attaches a MultiClickListener that
 * calls back into onSettingItemClick with the row's view, position and item.
 */
package app.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.entity.SettingItem

/**
 * 设置项列表的数据适配器类。
 * 参数onSettingItemClick是一个匿名函数的变量名，作为列表项点击时的回调函数。
 */
class SettingAdapter(val onSettingItemClick: (View, Int, SettingItem) -> Unit) :  RecyclerView.Adapter<SettingViewHolder> (){

    /**
     * This is the adapter's only data source; getItemCount and onBindViewHolder read from it
     * directly.
     */
    val items = ArrayList<SettingItem>()
    /**
     * 清空items后填入新的数据，并刷新列表。
     */
    fun setItems(appAlls: List<SettingItem>) {
        // The whole list is replaced and every row redrawn; an empty input leaves the list empty
        // and redraws to nothing.
        items.clear()
        if (items.isEmpty()) {
            items.addAll(appAlls)
            notifyDataSetChanged()
        }
    }

    /**
     * 重写RecyclerView.Adapter类中的3个必要的方法，首先，从items类值中获取列表项的总数，做渲染时使用。
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 定义渲染时的数据绑定：
     * items类值预先包含了渲染时需要的所有数据值。
     * 每个data都是一个SettingItem类型；
     * 如果data不为空，将标题和图标绑定到对应控件上，id为2时显示角标控件。
     */
    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val data = items[position]
        data?.let {
            holder.titleView.setText(it.title)
            holder.iconView.setImageResource(it.icon)

            val id = data.id
            val badge = holder.badgeView
            // Only the item with id 2 shows the badge. Setting GONE in the else branch matters
            // because holders are recycled, and a holder that last showed id 2 would otherwise
            // keep its badge.
            if(id==2){
                badge.visibility = View.VISIBLE
            }else {
                badge.visibility = View.GONE
            }
            /**
             * 完成数据绑定之后为每个列表项设置点击监听，
             * 点击时触发构造函数里传入的onSettingItemClick回调。
             */
            holder.itemView.setOnClickListener(
                MultiClickListener(
                    this,
                    holder,
                    position,
                    data,
                )
            )
        }
    }

    /**
     * 填充列表项的布局文件并创建ViewHolder，
     * parent是要添加的父级控件。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_main_lib, parent, false)
        return SettingViewHolder(itemView)
    }
}
