// Stands in for the Moloco SDK internal DEC renderer that holds the VAST callbacks (destroy ends it).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
import kotlinx.coroutines.CoroutineScope

class VastCallbackHolder(
    vastModel: Any?,
    primaryColor: Int?,
    secondaryColor: Int?,
    fileUrl: String?,
    scope: CoroutineScope,
    context: Context,
    customUserEventBuilderService: i_2,
    externalLinkHandler: ExternalLinkHandler,
) {
    fun destroy() {
    }
}
