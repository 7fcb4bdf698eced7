// Stands in for the Moloco SDK internal parsed VAST ad (render data, companion ads, non-linear
// resource and the media lists its downloader takes).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalResource

class VastAd(
    val renderData: RenderData,
    val companionAds: List<Any>?,
    val externalResource: ExternalResource?,
    val primaryItems: List<Any>,
    val kindItems: List<Any>,
) {
    class RenderData(val config: RenderConfig?, val sources: Sources)

    class Sources(val items: List<Any>)
}
