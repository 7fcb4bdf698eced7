package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import kotlinx.coroutines.launch

/**
 * Emits the provided event to the events of [VastDecController] on its scope.
 */
internal fun VastDecController.emitEvent(event: AdShowRunnable) {
    // Emission runs in a coroutine because emit can suspend. Once scope is cancelled, the event is
    // silently dropped.
    scope.launch { _events.emit(event) }
}
