// Stands in for the Moloco SDK MRAID ad WebView.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.content.Context
import android.webkit.WebView

open class MraidAdView2(context: Context) : WebView(context)
