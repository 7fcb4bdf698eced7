/*
 * Suspends for as long as the calling coroutine lives. It turns reads of a Compose Boolean state
 * into a flow and hands each value to a FlowValueCollector built over the given MutableStateFlow.
 * The collection never completes on its own, so the caller stops it by cancelling the coroutine.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.FlowValueCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun StateFlowCollector(
    state: MutableState<Boolean>,
    flow: MutableStateFlow<Boolean>,
) {
    // snapshotFlow emits only when the read value differs from the previous emission, so repeated
    // writes of the same Boolean reach the collector once.
    snapshotFlow { state.value }
        .collect(
            collector = FlowValueCollector(
                flow,
                1,
            ),
        )
}
