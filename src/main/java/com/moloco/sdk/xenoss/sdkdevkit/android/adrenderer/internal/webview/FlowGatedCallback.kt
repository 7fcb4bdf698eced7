/*
 * Callback wrapper that NativeAdViewFactory passes to the view factory as its () -> Unit argument.
 * When the flow holds false, invoke does nothing, and the skipped call is not queued or retried
 * later.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import kotlinx.coroutines.flow.MutableStateFlow

/** Runs [callback] only while [flow] holds true. */
internal class FlowGatedCallback(
    private val flow: MutableStateFlow<Boolean>,
    private val callback: () -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0, 2 -> if (flow.value) callback()
            else -> if (flow.value) callback()
        }
    }
}
