/*
 * RecyclerView view holder that keeps a SwitchableRootBinding, using its container, cast to
 * LinearLayout, as the item view.
 */
package app.wallpaper4

import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import app.pelbevan.databinding.SwitchableRootBinding

class CategoryHolder(val binding: SwitchableRootBinding) : RecyclerView.ViewHolder(binding.container as LinearLayout) {

}
