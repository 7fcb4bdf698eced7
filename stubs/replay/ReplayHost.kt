// Stands in for PostHog's window-views interceptor (com.posthog.android.internal), which the replay view list reports to.
package replay

import android.view.View

class ReplayHost {
    @JvmField
    val views: ArrayList<View> = ArrayList()

    @JvmField
    val listeners: MutableList<Any> = ArrayList()
}
