/*
 * Composable that passes a WebView ad, its index, a visibility state, callbacks, a modifier, a
 * duration in milliseconds, a content lambda, an optional host, padding and an enabled flag to
 * AdWebViewRenderer.showWebViewAd unchanged. All of the behaviour lives in that renderer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewAdScreen
import kotlin.jvm.functions.Function10

@Composable
internal fun AdWebViewComposable(
    webView: WebView,
    adIndex: Int,
    visibleState: MutableState<Boolean>,
    onEvent: (Nothing) -> Any?,
    onDismiss: () -> Unit,
    modifier: Modifier,
    durationMillis: Long,
    content: Function10<*, *, *, *, *, *, *, *, *, *, *>,
    host: WebViewAdScreen?,
    padding: Float,
    enabled: Boolean,
) {
    AdWebViewRenderer.showWebViewAd(
        webView,
        adIndex,
        visibleState,
        onEvent,
        onDismiss,
        modifier,
        durationMillis,
        content,
        host,
        padding,
        enabled,
    )
}
