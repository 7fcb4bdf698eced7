/*
 * Embeds an existing WebView in Compose by wrapping it in a FrameLayout through AndroidView, then
 * draws the optional host screen's content after it. It also registers a disposable effect keyed
 * on that WebView, which returns WebViewDisposableEffectResult for the WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewAdScreen

@Composable
internal fun AdWebView(
    webView: WebView,
    modifier: Modifier,
    adComposable: WebViewAdScreen?,
) {
    AndroidView(
        factory = {
            FrameLayout(it).also { frame ->
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.visibility = View.VISIBLE
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the
                // WebView fills the frame.
                frame.addView(webView, ViewGroup.LayoutParams(-1, -1))
            }
        },
        modifier = modifier,
    )
    adComposable?.Content { }
    // Because the effect is keyed on webView, passing a different WebView disposes the old effect
    // and starts a new one.
    DisposableEffect(webView) { WebViewDisposableEffectResult(webView) }
}
