// Stands in for the Moloco SDK internal ad model f1_2 built from an ortb bid response (AdSdkHelper.toAdModel).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class f1_2(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: String?,
    @JvmField val f: String?,
    @JvmField val g: String?
)
