// Stands in for the Moloco SDK internal holder of the MRAID ad shown full screen and its activity.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.app.Activity
import java.lang.ref.WeakReference

object MraidRegistry {
    @JvmField
    var currentAd: WeakReference<MraidCloseHandler?> = WeakReference(null)
    @JvmField
    var content: Any? = null
    @JvmField
    var listener: Any? = null
    @JvmField
    var callback: Any? = null
    @JvmField
    var activityRef: WeakReference<Activity?> = WeakReference(null)
}
