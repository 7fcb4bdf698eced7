// Stands in for the Moloco SDK effect result of an ad WebView: on dispose the WebView leaves the frame it was put in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

class WebViewDisposableEffectResult(private val webView: WebView) : DisposableEffectResult {
    override fun dispose() {
        (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
