// Stands in for the Moloco SDK internal linear (video) VAST renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2

class LinearRenderer(
    renderData: VastAd.RenderData,
    configUseAutoTiming: Boolean,
    configUseSdkTimer: Boolean?,
    configDisplayTimerThresholdInMillis: Int,
    configDecVideoShowAmplitudeMeter: Boolean,
    isOfflineMode: Boolean,
    appContext: Context,
    customUserEventBuilderService: i_2,
    externalLinkHandler: ExternalLinkHandler,
)
