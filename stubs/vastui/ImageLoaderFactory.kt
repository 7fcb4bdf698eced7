// Stands in for the Moloco SDK's composable that ties a VAST ad screen to its activity.
package vastui

import android.app.Activity
import androidx.compose.runtime.Composable

object ImageLoaderFactory {
    @Composable
    fun ActivityEffect(activity: Activity) {
    }
}
