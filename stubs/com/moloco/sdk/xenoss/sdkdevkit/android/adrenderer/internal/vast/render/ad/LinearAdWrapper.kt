// Stands in for the Moloco SDK internal ad part wrapping the linear renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer

class LinearAdWrapper(val renderer: LinearRenderer)
