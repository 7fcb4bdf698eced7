// Stands in for the Moloco SDK internal ad part wrapping the non-linear (DEC) controller.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecController

internal class NonLinearAdWrapper(val controller: VastDecController)
