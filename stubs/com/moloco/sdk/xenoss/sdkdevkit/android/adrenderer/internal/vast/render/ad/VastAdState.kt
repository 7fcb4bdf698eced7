// Stands in for the Moloco SDK VAST ad states: empty, loading, content (the ad) and error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd

abstract class VastAdState

object VastAdStateEmpty : VastAdState()

object VastAdStateLoading : VastAdState()

class VastAdStateContent(val ad: VastAd) : VastAdState()

class VastAdStateError : VastAdState()
