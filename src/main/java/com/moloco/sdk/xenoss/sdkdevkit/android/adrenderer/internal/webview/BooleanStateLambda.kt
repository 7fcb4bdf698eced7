/*
 * Lambda over a Boolean Compose state. Variant 0 sets the state to true and returns Unit. Any
 * other variant only reads the current value and returns it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState

internal class BooleanStateLambda(
    private val state: MutableState<Boolean>,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (variant) {
            0 -> {
                state.value = true
                Unit
            }
            else -> state.value
        }
}
