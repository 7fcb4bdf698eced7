/*
 * Chooses what the MRAID container shows from the current VAST ad state. It draws nothing while
 * the state is null, empty or loading, and draws a full-size Compose VAST renderer once content is
 * ready. For an error state, it draws a native Android view built by the caller's factory. On that
 * error path, the factory, MRAID view, index, shared flow and callbacks are bundled into a
 * NativeAdViewFactory, so AndroidView can build the view later from its own Context.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewAdScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAdView2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdStateContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdStateEmpty
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdStateError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdStateLoading
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeRenderer
import kotlinx.coroutines.flow.MutableStateFlow

/** Content of the MRAID ad container screen for each ad state. */
@Composable
internal fun MraidAdContainerContent(
    adState: VastAdState?,
    factory: (
        Context,
        WebView,
        Int,
        MutableStateFlow<Boolean>,
        (Nothing) -> Any?,
        () -> Unit,
        WebViewAdScreen?,
        Dp,
        Boolean,
    ) -> View,
    webView: MraidAdView2,
    index: Int,
    flow: MutableStateFlow<Boolean>,
    onEvent: (Nothing) -> Any?,
    host: WebViewAdScreen?,
    callback: () -> Unit,
) {
    // Error states build the native view with variant 0, so the factory receives a flow-gated
    // callback and true as its last argument. Any VastAdState subtype not listed here, including
    // new ones, falls into the final branch and draws nothing until a branch is added for it.
    when (adState) {
        // A null state is handled like an empty one, so nothing is drawn until a real state
        // arrives.
        null, is VastAdStateEmpty -> Unit
        is VastAdStateLoading -> Unit
        is VastAdStateContent -> VastComposeRenderer.Render(
            adState.ad,
            null,
            null,
            Modifier.fillMaxSize(),
        )
        is VastAdStateError -> AndroidView(
            factory = NativeAdViewFactory(
                factory = factory,
                webView = webView,
                index = index,
                flow = flow,
                onEvent = onEvent,
                host = host,
                callback = callback,
                variant = 0,
            ),
        )
        else -> Unit
    }
}
