// Stands in for PostHog's session-replay integration (com.posthog.android.replay.PostHogReplayIntegration): only the view-change hook the replay view list calls.
package com.posthog.android.replay

import android.view.View

object PostHogReplayIntegration {
    /** Told that a window root view was added (true) or removed (false); replay is not recorded here. */
    @JvmStatic
    fun d(integration: Any?, view: View, added: Boolean) {
    }
}
