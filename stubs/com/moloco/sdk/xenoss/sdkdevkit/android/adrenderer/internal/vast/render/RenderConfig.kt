// Stands in for the Moloco SDK internal DEC render config: its VAST model a, primary colour b,
// secondary colour c and file URL d.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class RenderConfig(
    @JvmField val a: Any?,
    @JvmField val b: Int?,
    @JvmField val c: Int?,
    @JvmField val d: String?,
)
