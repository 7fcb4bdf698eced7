package app.wallpaper4

import androidx.recyclerview.widget.RecyclerView
import com.app.pelbevan.MainActivity
import kotlin.jvm.internal.Ref

/**
 * The adapter is read through the Ref when the event fires, so it sees an adapter assigned later.
 * a loads more, b refreshes.
 */
internal class RefreshListener(
    private val activity: MainActivity,
    private val adapter: Ref.ObjectRef<RecyclerView.Adapter<*>>
) : g7.e, g7.d_2 {
    override fun a(refreshLayout: e7.d_2) {
        val activity = activity
        val adapter = adapter
        activity.loadPage(adapter.element, false, refreshLayout)
    }

    override fun b(refreshLayout: e7.d_2) {
        val activity = activity
        val adapter = adapter
        activity.loadPage(adapter.element, true, refreshLayout)
    }
}
