// Stands in for the Moloco SDK screen shown over a WebView ad; Content draws its overlay.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import androidx.compose.runtime.Composable

interface WebViewAdScreen {
    @Composable
    fun Content(content: @Composable () -> Unit)
}
