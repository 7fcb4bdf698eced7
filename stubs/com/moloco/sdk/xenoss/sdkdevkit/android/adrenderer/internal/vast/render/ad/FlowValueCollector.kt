// Stands in for the Moloco SDK collector that puts each collected value into a state flow (kind selects the SDK role; only 1 is used).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FlowValueCollector<T>(private val flow: MutableStateFlow<T>, private val kind: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        flow.value = value
    }
}
