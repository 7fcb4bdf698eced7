/*
 * Handles system events for an element. Pause and resume go to the controller's playback
 * controller and are skipped when that is null. Close, release and the event name are delegated to
 * the wrapped callback.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.BaseEventCallback
import io.bidmachine.rendering.internal.event.EventCallback

internal class SystemEventCallback(
    val elementController: ElementController,
    eventCallback: EventCallback
) : BaseEventCallback(eventCallback) {

    override fun onPause() {
        elementController.playbackController()?.pause()
    }

    override fun onResume() {
        elementController.playbackController()?.resume()
    }

    override fun onClose() {
        callback().close()
    }

    override fun onRelease() {
        callback().release()
    }

    override fun getSystemEventName(): String = callback().getName()
}
