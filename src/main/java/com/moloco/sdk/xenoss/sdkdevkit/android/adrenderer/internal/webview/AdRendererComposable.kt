/*
 * Composable entry point that passes an activity, an optional VAST part sequencer, an MRAID view,
 * callbacks and two content lambdas straight to AdWebViewRenderer.renderAdContent, adding no state
 * or logic of its own. The vastView factory has the same nine-argument shape as the one
 * NativeAdViewFactory calls, so one factory can serve both paths.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewAdScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAdView2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartSequencer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.functions.Function10

@Composable
internal fun AdRendererComposable(
    activity: Activity,
    sequencer: VastAdPartSequencer?,
    webView: MraidAdView2,
    index: Int,
    onEvent: (Nothing) -> Any?,
    callback: () -> Unit,
    vastView: (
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
    host: WebViewAdScreen?,
    content: Function10<*, *, *, *, *, *, *, *, *, *, *>,
    skipContent: ComposableLambda,
) {
    // Arguments are forwarded in exactly the declared order, so any change to the parameter list
    // has to be mirrored in this call.
    AdWebViewRenderer.renderAdContent(
        activity,
        sequencer,
        webView,
        index,
        onEvent,
        callback,
        vastView,
        host,
        content,
        skipContent,
    )
}
