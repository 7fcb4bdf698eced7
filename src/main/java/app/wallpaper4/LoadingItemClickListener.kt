/*
 * Records the tapped list position as Loading.selectedIndex. The language branch of
 * LoadingNavClickListener checks this value before saving a language.
 */
package app.wallpaper4

import android.view.View
import android.widget.AdapterView
import com.app.pelbevan.Loading

internal class LoadingItemClickListener(private val loading: Loading) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        loading.selectedIndex = position
    }
}
