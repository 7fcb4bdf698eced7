/*
 * Forwards a click to MainActivity.handleWallpaperClick with the entry the shared ObjectRef holds
 * at click time, not at construction. Both mode branches make the same call.
 */
package app.wallpaper4

import android.view.View
import com.app.pelbevan.MainActivity
import kotlin.jvm.internal.Ref

internal class IndexedClickListener(
    private val activity: MainActivity,
    private val index: Ref.ObjectRef<Map<String, Any?>>,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (mode) {
            0 -> MainActivity.handleWallpaperClick(
                activity,
                index.element
            )
            else -> MainActivity.handleWallpaperClick(activity, index.element)
        }
    }
}
