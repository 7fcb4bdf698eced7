// Stands in for the Moloco SDK internal companion listener (countdown state, reset).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import kotlinx.coroutines.flow.StateFlow

interface CompanionListener {
    val countdownState: StateFlow<CountdownState>

    fun reset()
}
