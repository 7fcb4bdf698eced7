/*
 * Composable that forwards a plain WebView, its index, the event and callback lambdas, the view
 * factory and an optional host screen to AdWebViewRenderer.renderAd. Unlike AdRendererComposable,
 * it takes no sequencer, content lambda or skip content, so it only reaches the renderAd path.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewAdScreen
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
internal fun AdRendererWrapper(
    activity: Activity,
    webView: WebView,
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
) {
    AdWebViewRenderer.renderAd(activity, webView, index, onEvent, callback, vastView, host)
}
