/*
 * Forwards a click on a wallpaper cell to WallpaperFragment.onWallpaperClicked with the map held
 * in the shared Ref.ObjectRef. The map is read at click time rather than when the listener was
 * built.
 */
package app.bridge

import android.view.View
import kotlin.jvm.internal.Ref

class MapClickListener(fragment : WallpaperFragment, indicators : Ref.ObjectRef<Map<String, Any>>,type: Int) : View.OnClickListener {

    private var fragment : WallpaperFragment = fragment

    private var indicators : Ref.ObjectRef<Map<String, Any>> = indicators

    private var type: Int = 0


    init {
        this.fragment = fragment
        this.indicators = indicators
        this.type = type
    }

    override fun onClick(view:View) {
        when (type) {

            0 -> fragment.onWallpaperClicked(indicators.element)

            else -> fragment.onWallpaperClicked(indicators.element)
        }
    }
}
