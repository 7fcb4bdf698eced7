/* Stand-in for BidMachine rendering's internal AdElement, Logger and BaseEventCallback (the SDK is not served):
   only the members this app's code uses. */
package io.bidmachine.rendering.internal

import io.bidmachine.rendering.internal.adform.AdForm
import io.bidmachine.rendering.internal.event.EventCallback

/** A loaded ad element; destroy releases it. */
interface AdElement : AdForm {
    fun destroy()
}

object Logger {
    @JvmStatic
    fun log(throwable: Throwable) {
        android.util.Log.w("BidMachineRendering", throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}

/** Wraps an EventCallback; the system events do nothing unless overridden. */
abstract class BaseEventCallback(private val eventCallback: EventCallback) {
    fun callback(): EventCallback = eventCallback

    open fun onPause() {}
    open fun onResume() {}
    open fun onClose() {}
    open fun onRelease() {}
    abstract fun getSystemEventName(): String
}
