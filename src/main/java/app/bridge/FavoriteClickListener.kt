/*
 * Toggles a favourite mark for one wallpaper item in the CacheDoubleUtils cache and repaints the
 * matching heart icon. The item is read from a Ref.ObjectRef at click time, so whatever map was
 * last stored there is the one toggled. The type value picks which icon of LanguageHolder is
 * repainted.
 */
package app.bridge

import android.view.View
import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.CacheDoubleUtils
import kotlin.jvm.internal.Ref
import app.wallpaper4.LanguageHolder

class FavoriteClickListener(itemMap: Ref.ObjectRef<Map<String, Any>>, holder: LanguageHolder,type:Int) : View.OnClickListener {

    private var itemMap : Ref.ObjectRef<Map<String, Any>> = itemMap

    private var holder : LanguageHolder = holder

    private var type : Int = 0

    init {
        this.itemMap = itemMap
        this.holder = holder
        this.type = type
    }
    override fun onClick(view:View) {


        // Toggles the favourite flag cached under the item's uuid and updates the icon
        when(type){

            0 ->{
                // An empty or missing value (the default is "") becomes "a", and any other value
                // becomes "", so repeated clicks alternate. An item with no uuid uses the key
                // "null", since toString on a null entry gives that text.
                CacheDoubleUtils.getInstance()
                    .put((itemMap.element as Map<String, Any>)["uuid"].toString(),
                        if (CacheDoubleUtils.getInstance().getString((itemMap.element as Map<String, Any>)["uuid"].toString(),"")=="") "a" else "")

                // Reads the value back after writing it: an empty value shows the outline icon,
                // and a non-empty value shows the filled one.
                holder.binding.icon5.setImageResource(if (CacheDoubleUtils.getInstance().getString((itemMap.element as Map<String, Any>)["uuid"].toString(),"")=="") R.drawable.ic_favorite_border else R.drawable.ic_favorite)

            }

            else ->{
                // Any type other than 0 does the same toggle but repaints icon6 instead of icon5.
                CacheDoubleUtils.getInstance()
                    .put((itemMap.element as Map<String, Any>)["uuid"].toString(),
                        if (CacheDoubleUtils.getInstance().getString((itemMap.element as Map<String, Any>)["uuid"].toString(),"")=="") "a" else "")

                holder.binding.icon6.setImageResource(if (CacheDoubleUtils.getInstance().getString((itemMap.element as Map<String, Any>)["uuid"].toString(),"")=="") R.drawable.ic_favorite_border else R.drawable.ic_favorite)

            }
        }
    }
}
