/*
 * Context-to-View factory for AndroidView. It stores everything the caller's nine-argument view
 * factory needs and supplies the Context when Compose asks for the view. Each invoke wraps the
 * stored callback in a new FlowGatedCallback that uses the same flow handed to the view factory.
 * As a result, the built view can only trigger the callback while that flow holds true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewAdScreen
import kotlinx.coroutines.flow.MutableStateFlow

internal class NativeAdViewFactory(
    private val factory: (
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
    private val webView: WebView,
    private val index: Int,
    private val flow: MutableStateFlow<Boolean>,
    private val onEvent: (Nothing) -> Any?,
    private val host: WebViewAdScreen?,
    private val callback: () -> Unit,
    private val variant: Int,
) : (android.content.Context) -> View {
    override fun invoke(context: android.content.Context): View =
        when (variant) {
            // Variant 0, which MraidAdContainerContent uses, passes true as the last factory
            // argument and tags the gate with 0. Every other variant passes false and tags it with
            // 2. Both branches use AdWebViewRenderer.defaultDp for the Dp argument.
            0 ->
                factory(
                    context,
                    webView,
                    index,
                    flow,
                    onEvent,
                    FlowGatedCallback(flow, callback, 0),
                    host,
                    AdWebViewRenderer.defaultDp,
                    true,
                )
            else ->
                factory(
                    context,
                    webView,
                    index,
                    flow,
                    onEvent,
                    FlowGatedCallback(flow, callback, 2),
                    host,
                    AdWebViewRenderer.defaultDp,
                    false,
                )
        }
}
