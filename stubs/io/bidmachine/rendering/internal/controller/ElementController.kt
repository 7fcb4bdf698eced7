/* Stand-in for BidMachine rendering's ElementController (the SDK is not served): only the members this app's code uses.
   Nothing is rendered: forms set up fine, and the state changes are no-ops. */
package io.bidmachine.rendering.internal.controller

import android.content.Context
import android.view.View
import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.adform.AdForm
import io.bidmachine.rendering.internal.event.EventCallback
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.Error
import java.util.concurrent.CopyOnWriteArraySet

open class ElementController(val applicationContext: Context, val tag: String) {
    val repository: Any? = null
    val loadingAdForms: MutableSet<AdForm> = CopyOnWriteArraySet()

    open fun setupAdForm(adForm: AdForm, show: Boolean = false): Boolean = true
    open fun onAdFormsLoaded() {}
    open fun onError(error: Error) {}
    open fun onAdElementFailed(adElement: AdElement, state: Any?) {}
    open fun currentState(): Any? = null
    open fun onBrokenCreativeDetected(event: BrokenCreativeEvent) {}

    open fun createEventCallback(name: String): EventCallback = object : EventCallback {
        override fun close() {}
        override fun release() {}
        override fun getName(): String = name
    }

    open fun playbackController(): PlaybackController? = null
    open fun isReady(): Boolean = false
    open fun prepare() {}
    open fun start() {}
    open fun viewHolder(): ViewHolder = ViewHolder()

    interface PlaybackController {
        fun pause()
        fun resume()
    }

    /** Holds the element's view, if any. */
    open class ViewHolder {
        open fun getView(): View? = null
    }
}
