// Stands in for the Moloco SDK internal companion state of a slot (countdown state, reset).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CompanionState(slot: Int, scope: CoroutineScope) {
    val countdownState: StateFlow<CountdownState> = MutableStateFlow(CountdownState())

    fun reset() {
    }
}
