/*
 * Suspend block that prepares and then starts the controller, but only when the controller reports
 * ready; otherwise it does nothing.
 */
package io.bidmachine.rendering.internal.controller

import kotlinx.coroutines.CoroutineScope

internal class ReadyCheckCoroutine(
    private val elementController: ElementController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (elementController.isReady()) {
            elementController.prepare()
            elementController.start()
        }
    }
}
