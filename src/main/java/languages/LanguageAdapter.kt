/*
 * Lists language names and shows the check mark only on the row whose name equals
 * selectedLanguage. updateItems replaces the whole list and selectLanguage moves the mark; both
 * redraw every row. Row clicks are passed to itemListener, if one is set.
 */
package languages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * LanguageActivity's list: one row a language name (language row layout), the selected one
 * marked. A row click goes to itemListener with the row's position.
 */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(adapter: LanguageAdapter, view: View, position: Int)
    }

    var itemListener: OnItemClickListener? = null

    /**
     * May hold null entries; a null name shows as empty text and is checked only while
     * selectedLanguage is also null.
     */
    val items = ArrayList<String?>()

    var selectedLanguage: String? = null

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation throw if the inflated row lacks either view.
         */
        val check: ImageView = view.findViewById<ImageView>(2131361805)!!
        val name: TextView = view.findViewById<TextView>(2131361806)!!
    }

    fun selectLanguage(language: String) {
        selectedLanguage = language
        // Rebinding everything is needed because neither the old nor the new checked row is
        // tracked.
        notifyDataSetChanged()
    }

    fun updateItems(list: List<String?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LayoutInflater.from(parent.context).inflate(2131558946, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = items[position]
        holder.name.text = language
        holder.check.visibility = if (language == selectedLanguage) View.VISIBLE else View.GONE
        // The position is read at click time, so it follows moves after binding; it can be
        // NO_POSITION (-1) when the row is no longer bound.
        holder.itemView.setOnClickListener { itemListener?.onItemClick(this, it, holder.bindingAdapterPosition) }
    }
}
