// The window-callback wrapper the touch listeners of a window report to (PostHog replay's
// curtains-style wrapper): the wrappers by window (cache, guarded by lock) and their listeners.
package replay

import android.view.Window
import app.media.ChunkedMediaDownloader
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class TouchTarget(@JvmField val delegate: Window.Callback) : Window.Callback by delegate {
    @JvmField
    val listeners = ChunkedMediaDownloader(6)

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val cache = WeakHashMap<Window, WeakReference<TouchTarget>>()
    }
}
