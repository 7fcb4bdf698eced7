// Stands in for the Moloco SDK internal DEC external resource: click URL a, click-track URL b,
// close URL c, impression tracker e, click tracker f and track-event tracker g.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class ExternalResource(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val e: String?,
    @JvmField val f: String?,
    @JvmField val g: String?,
)
