// Stands in for the Moloco SDK WebView ad renderer (MRAID/VAST screens); the SDK's renderer is not rebuilt, so it draws nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewAdScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAdView2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartSequencer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.functions.Function10

typealias AdViewFactory = (Context, WebView, Int, MutableStateFlow<Boolean>, (Nothing) -> Any?, () -> Unit, WebViewAdScreen?, Dp, Boolean) -> View

object AdWebViewRenderer {
    val defaultDp: Dp = 0.dp

    @Composable
    fun showWebViewAd(
        webView: WebView, adIndex: Int, visibleState: MutableState<Boolean>, onEvent: (Nothing) -> Any?, onDismiss: () -> Unit,
        modifier: Modifier, durationMillis: Long, content: Function10<*, *, *, *, *, *, *, *, *, *, *>, host: WebViewAdScreen?,
        padding: Float, enabled: Boolean,
    ) {
    }

    @Composable
    fun renderAd(
        activity: Activity, webView: WebView, index: Int, onEvent: (Nothing) -> Any?, callback: () -> Unit, vastView: AdViewFactory,
        host: WebViewAdScreen?,
    ) {
    }

    @Composable
    fun renderAdContent(
        activity: Activity, sequencer: VastAdPartSequencer?, webView: MraidAdView2, index: Int, onEvent: (Nothing) -> Any?,
        callback: () -> Unit, vastView: AdViewFactory, host: WebViewAdScreen?, content: Function10<*, *, *, *, *, *, *, *, *, *, *>,
        skipContent: ComposableLambda,
    ) {
    }
}
