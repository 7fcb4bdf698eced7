// Stands in for the Moloco SDK internal companion ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2

class CompanionAdRenderer(
    companionAds: List<Any>,
    configCloseButtonColor: UInt,
    appContext: Context,
    customUserEventBuilderService: i_2,
    externalLinkHandler: ExternalLinkHandler,
    configUseAutoTiming: Boolean,
)
