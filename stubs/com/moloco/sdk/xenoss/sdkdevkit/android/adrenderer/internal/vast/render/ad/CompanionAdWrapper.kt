// Stands in for the Moloco SDK internal ad part wrapping the companion renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdRenderer

class CompanionAdWrapper(val renderer: CompanionAdRenderer)
