// Stands in for the Moloco SDK internal overlay o_2 (b: shows the overlay with its content).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import androidx.compose.runtime.Composable

interface o_2 : n_2 {
    @Composable
    fun b(content: () -> Unit)
}
