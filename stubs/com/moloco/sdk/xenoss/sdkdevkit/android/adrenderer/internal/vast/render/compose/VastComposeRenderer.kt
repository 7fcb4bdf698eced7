// Stands in for the Moloco SDK Compose VAST renderer; the VAST player is not rebuilt, so it draws nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd

object VastComposeRenderer {
    @Composable
    fun Render(ad: VastAd, first: Any?, second: Any?, modifier: Modifier) {
    }
}
