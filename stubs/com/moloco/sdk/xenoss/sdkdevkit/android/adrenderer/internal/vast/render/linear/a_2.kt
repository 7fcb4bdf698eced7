// Stands in for the Moloco SDK internal linear-render item a_2 (the SDK is not served): only its sort key b.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

class a_2(@JvmField val b: Long?)
