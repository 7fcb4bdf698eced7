package replay

import android.view.View
import com.posthog.android.replay.PostHogReplayIntegration
import com.posthog.android.replay.a_2

/**
 * This array list intercepts when views are added or removed and tells the registered
 * listeners about each change.
 */
internal class ReplayViewList(
    val host: ReplayHost,
) : ArrayList<View>() {
    override fun removeAt(index: Int): View {
        val v = super.removeAt(index)
        for (h in host.listeners) {
            PostHogReplayIntegration.d((h as a_2).a, v, false)
        }

        return v
    }

    override fun add(element: View): Boolean {
        for (h in host.listeners) {
            PostHogReplayIntegration.d((h as a_2).a, element, true)
        }

        return super.add(element)
    }
}
