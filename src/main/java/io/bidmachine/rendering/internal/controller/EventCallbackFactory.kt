/*
 * Creates a SystemEventCallback pairing the controller with a new event callback that the
 * controller makes under the name "system".
 */
package io.bidmachine.rendering.internal.controller

internal class EventCallbackFactory(private val elementController: ElementController) : () -> SystemEventCallback {

    override fun invoke(): SystemEventCallback =
        SystemEventCallback(elementController, elementController.createEventCallback("system"))
}
